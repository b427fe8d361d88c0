/*
 * Keeps home screen state in a MutableStateFlow seeded with a default HomeViewState; incoming
 * HomeEvents reach handleEvent.
 */
package com.galvafen.melomaniaplus.home.viewmodel

import com.galvafen.melomaniaplus.common.MVIViewModel
import com.galvafen.melomaniaplus.home.model.HomeEffects
import com.galvafen.melomaniaplus.home.model.HomeEvents
import com.galvafen.melomaniaplus.home.model.HomeViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HomeViewModel : MVIViewModel<HomeViewState, HomeEvents, HomeEffects>() {
    private val _state = MutableStateFlow(HomeViewState())

    /**
     * Exposes the same flow typed as StateFlow so collectors cannot emit into it.
     */
    override val state: StateFlow<HomeViewState>
        get() = _state

    override fun handleEvent(event: HomeEvents) {
    }
}
