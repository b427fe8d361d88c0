/*
 * Maps gesture-control values to UI resources and to the device's per-gesture configuration flows.
 * The three action mappers cover the same seven actions. getActionIconOrNull checks membership and
 * then delegates to getActionIcon, so the two action lists must change together. The gesture
 * mappers fall back to single-tap resources for any other gesture, whereas getConfigSet returns
 * null for them.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols.configuration

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Action
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILActions
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import kotlinx.coroutines.flow.StateFlow

object GestureConfigUtils {

    /**
     * Checked by equality one action after another; null, or any action outside the seven, gives
     * the unassigned string.
     */
    fun getActionText(action: Action?): Int {
        return if (action == QTILActions.ANC_NEXT_MODE) R.string.ambient_noise_control
        else if (action == QTILActions.VOLUME_UP) R.string.touch_controls_volume_up
        else if (action == QTILActions.VOLUME_DOWN) R.string.touch_controls_volume_down
        else if (action == QTILActions.MEDIA_NEXT_TRACK) R.string.touch_controls_skip_track
        else if (action == QTILActions.MEDIA_PREVIOUS_TRACK) R.string.touch_controls_previous_track
        else if (action == QTILActions.MEDIA_PLAY_PAUSE_TOGGLE) R.string.touch_controls_play_pause
        else if (action == QTILActions.VA_PTT) R.string.user_guide_voice_assistant
        else R.string.gesture_config_unassigned
    }

    /**
     * Null and any action outside the seven get the disable drawable rather than null.
     */
    fun getActionIcon(action: Action?): Int {
        return if (action == QTILActions.ANC_NEXT_MODE) R.drawable.ic_ambient_noise
        else if (action == QTILActions.VOLUME_UP) R.drawable.ic_volume_up
        else if (action == QTILActions.VOLUME_DOWN) R.drawable.ic_volume_down
        else if (action == QTILActions.MEDIA_NEXT_TRACK) R.drawable.ic_skip_forward
        else if (action == QTILActions.MEDIA_PREVIOUS_TRACK) R.drawable.ic_skip_back
        else if (action == QTILActions.MEDIA_PLAY_PAUSE_TOGGLE) R.drawable.ic_play_pause
        else if (action == QTILActions.VA_PTT) R.drawable.ic_voice_assistant
        else R.drawable.ic_disable
    }

    /**
     * Gives null where getActionIcon would give its fallback, so callers can hide the icon. For
     * example, VOLUME_UP gives ic_volume_up, while null gives null instead of ic_disable.
     */
    fun getActionIconOrNull(action: Action?): Int? {
        return if (
            action == QTILActions.ANC_NEXT_MODE ||
            action == QTILActions.VOLUME_UP ||
            action == QTILActions.VOLUME_DOWN ||
            action == QTILActions.MEDIA_NEXT_TRACK ||
            action == QTILActions.MEDIA_PREVIOUS_TRACK ||
            action == QTILActions.MEDIA_PLAY_PAUSE_TOGGLE ||
            action == QTILActions.VA_PTT
        )
            // Delegating keeps each action's drawable defined in one place.
            getActionIcon(action)
        else null
    }

    /**
     * Nullable at two levels: null for gestures without a flow, and the flow's value may itself be
     * null, which GestureConfigItem treats the same as finding no configuration.
     */
    fun getConfigSet(gesture: QTILGestures): StateFlow<Set<Configuration>?>? {
        return when (gesture) {
            QTILGestures.TAP -> MelomaniaDevice.gestureConfig1Tap

            QTILGestures.DOUBLE_TAP -> MelomaniaDevice.gestureConfig2Tap

            QTILGestures.SWIPE_UP -> MelomaniaDevice.gestureConfig3Tap

            QTILGestures.LONG_PRESS -> MelomaniaDevice.gestureConfigLongPress

            else -> null
        }
    }

    /**
     * Any gesture outside the four falls back to the single-tap label, so the row still shows text
     * even when getConfigSet gives null.
     */
    fun getGestureText(gesture: Gesture): Int {
        return if (gesture == QTILGestures.TAP) R.string.gesture_config_single_tap
        else if (gesture == QTILGestures.DOUBLE_TAP) R.string.gesture_config_double_tap
        else if (gesture == QTILGestures.SWIPE_UP) R.string.gesture_config_triple_tap
        else if (gesture == QTILGestures.LONG_PRESS) R.string.gesture_config_long_press
        else R.string.gesture_config_single_tap
    }

    /**
     * Uses the same four-way match and single-tap fallback as getGestureText, so each gesture's
     * label and icon stay paired.
     */
    fun getGestureIcon(gesture: Gesture): Int {
        return if (gesture == QTILGestures.TAP) R.drawable.ic_gesture_single_tap
        else if (gesture == QTILGestures.DOUBLE_TAP) R.drawable.ic_gesture_double_tap
        else if (gesture == QTILGestures.SWIPE_UP) R.drawable.ic_gesture_triple_tap
        else if (gesture == QTILGestures.LONG_PRESS) R.drawable.ic_gesture_long_press
        else R.drawable.ic_gesture_single_tap
    }
}
