/*
 * Data class for the auto power down screen state, where the default constructor gives a fresh
 * state.
 */
package com.galvafen.melomaniaplus.home.headphones.autopowerdown.viewmodel

data class AutoPowerDownViewState (
    var dummy: Int = 0
)
