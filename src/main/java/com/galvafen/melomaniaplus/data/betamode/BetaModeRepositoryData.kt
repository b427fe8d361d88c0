/*
 * Keeps the beta-mode flag in a state flow that stays false until a subclass sets it.
 */
package com.galvafen.melomaniaplus.data.betamode

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

abstract class BetaModeRepositoryData : IBetaModeRepository {

    private val _isBetaMode = MutableStateFlow(false)

    override fun isBetaMode(): StateFlow<Boolean> = _isBetaMode

    protected fun updateIsBetaMode(enabled: Boolean) {
        // Setting an equal value emits nothing, because StateFlow ignores unchanged updates.
        _isBetaMode.update { enabled }
    }
}
