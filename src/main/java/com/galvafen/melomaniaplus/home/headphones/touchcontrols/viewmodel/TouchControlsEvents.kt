/*
 * A sealed set of user inputs from the touch controls screen. Enabling gestures uses the app's
 * Gesture type, while the action picker uses the library's QTILGestures and QTILActions.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILActions
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures

sealed class TouchControlsEvents {
    data class CheckedChanges(
        val gesture: Gesture,
        val checked: Boolean
    ) : TouchControlsEvents()
    data class OnGestureMoreClicks(
        val gesture: QTILGestures
    ) : TouchControlsEvents()
    object OnGestureResetClicks: TouchControlsEvents()
    data class OnGestureToggleClicks(val isLeft: Boolean) : TouchControlsEvents()
    /**
     * The action may be null, so the handler must cope with no action being selected.
     */
    data class OnGestureActionChecked(val action: QTILActions?): TouchControlsEvents()
}
