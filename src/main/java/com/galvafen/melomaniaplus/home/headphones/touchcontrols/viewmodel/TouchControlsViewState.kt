/*
 * Immutable snapshot of the touch-controls screen; a null gesture list means nothing has been set
 * yet, and the left side starts selected.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture

data class TouchControlsViewState(
    val supportedGestures: List<Gesture>? = null,
    val enabledGestures: List<Gesture>? = null,
    val isLeftSelected: Boolean = true
)
