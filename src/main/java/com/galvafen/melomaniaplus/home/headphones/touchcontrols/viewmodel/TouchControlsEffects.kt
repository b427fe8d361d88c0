/*
 * A sealed set of one-off outputs for the touch controls screen, so a when over them can be
 * exhaustive without an else branch.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures

sealed class TouchControlsEffects {
    /**
     * Carries the library's QTILGestures type, unlike ShowAnimation, which uses the app's own
     * Gesture.
     */
    data class ShowAssignAction(
        val gesture: QTILGestures
    ): TouchControlsEffects()
    data class ShowAnimation(
        val gesture: Gesture
    ) : TouchControlsEffects()
    object DismissAssignAction : TouchControlsEffects()
    data class PlayLeftRightToggle(val isLeft: Boolean): TouchControlsEffects()
}
