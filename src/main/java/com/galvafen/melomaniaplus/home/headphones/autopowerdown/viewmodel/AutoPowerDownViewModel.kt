/*
 * Holds the auto power down screen state in a private mutable flow and exposes it read-only
 * through state, using the view state, event and effect types declared beside it.
 */
package com.galvafen.melomaniaplus.home.headphones.autopowerdown.viewmodel

import com.galvafen.melomaniaplus.common.MVIViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AutoPowerDownViewModel : MVIViewModel<
        AutoPowerDownViewState,
        AutoPowerDownEvents,
        AutoPowerDownEffects>() {

    companion object {
        const val TAG = "AutoPowerDownViewModel"
    }

    private val _state = MutableStateFlow(AutoPowerDownViewState())
    /**
     * Returns the same flow upcast, so observers can read it but cannot emit into it.
     */
    override val state: StateFlow<AutoPowerDownViewState>
        get() = _state

    override fun handleEvent(event: AutoPowerDownEvents) {
    }
}
