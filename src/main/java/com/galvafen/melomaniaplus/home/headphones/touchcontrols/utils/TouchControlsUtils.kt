/*
 * Maps a gesture to the string and drawable resource ids used to display it, through three
 * independent lookups that share no state and can be called in any order. Each lookup is a when
 * over the nullable gesture, so a null gesture, or one not listed, falls through to else and
 * yields null rather than an id. The three tables cover different sets of gestures: for example,
 * MIC_MUTE has a title and an icon but no subtitle, while TRANSPARENCY and ANC have only a title.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture

/**
 * Holds no fields, so every call depends only on its argument.
 */
object TouchControlsUtils {
    /**
     * Returns the title string id. Of the three tables this one lists the most gestures, including
     * TRANSPARENCY, ANC, PAIRING_MODE and WEAR_DETECT, for which the other two lookups return
     * null.
     */
    @StringRes
    fun getTitleText(gesture: Gesture?): Int? {
        // The else branch also catches a null argument, since a when on a nullable value can only
        // match null there.
        return when (gesture) {
            Gesture.PLAY_PAUSE -> R.string.touch_controls_play_pause
            Gesture.NEXT_TRACK -> R.string.touch_controls_skip_track
            Gesture.PREVIOUS_TRACK -> R.string.touch_controls_previous_track
            Gesture.MIC_MUTE -> R.string.touch_controls_mic_mute
            Gesture.VOLUME_UP -> R.string.touch_controls_volume_up
            Gesture.VOLUME_DOWN -> R.string.touch_controls_volume_down
            Gesture.ACCEPT_CALL -> R.string.touch_controls_accept_call
            Gesture.REJECT_CALL -> R.string.touch_controls_reject_call
            Gesture.END_CALL -> R.string.touch_controls_end_call
            Gesture.VOICE_ASSISTANT -> R.string.touch_controls_voice_assistant
            Gesture.TRANSPARENCY -> R.string.touch_controls_transparency
            Gesture.ANC -> R.string.touch_controls_noise_cancellation
            Gesture.PAIRING_MODE -> R.string.touch_controls_pairing_mode
            Gesture.WEAR_DETECT -> R.string.touch_controls_wear_detect
            Gesture.AMBIENT_NOISE_MODES -> R.string.touch_controls_ambient_noise_modes
            Gesture.GAMING_MODE -> R.string.touch_controls_gaming_mode
            Gesture.POWER_ON_OFF -> R.string.touch_controls_power_on_off
            Gesture.CASE_PAIRING -> R.string.touch_controls_paring
            Gesture.CASE_FACTORY_RESET -> R.string.touch_controls_factory_reset
            else -> null
        }
    }

    /**
     * Returns a subtitle id for 13 gestures. MIC_MUTE, TRANSPARENCY, ANC, PAIRING_MODE,
     * WEAR_DETECT and GAMING_MODE get null, so a caller that shows a title next to a subtitle has
     * to handle a missing subtitle.
     */
    @StringRes
    fun getSubtitleText(gesture: Gesture?): Int? {
        return when (gesture) {
            Gesture.PLAY_PAUSE -> R.string.touch_controls_play_pause_subtitle_m100
            Gesture.NEXT_TRACK -> R.string.touch_controls_skip_track_subtitle_m100
            Gesture.PREVIOUS_TRACK -> R.string.touch_controls_previous_track_subtitle_m100
            Gesture.VOLUME_UP -> R.string.touch_controls_volume_up_subtitle_m100
            Gesture.VOLUME_DOWN -> R.string.touch_controls_volume_down_subtitle_m100
            Gesture.ACCEPT_CALL -> R.string.touch_controls_accept_call_subtitle_m100
            Gesture.REJECT_CALL -> R.string.touch_controls_reject_call_subtitle_m100
            Gesture.END_CALL -> R.string.touch_controls_end_call_subtitle_m100
            Gesture.VOICE_ASSISTANT -> R.string.touch_controls_voice_assistant_subtitle_m100
            // AMBIENT_NOISE_MODES and CASE_PAIRING draw on strings named for the user guide rather
            // than for touch controls, so a change to those entries reaches every place that reads
            // them.
            Gesture.AMBIENT_NOISE_MODES -> R.string.user_guide_ambient_noise_modes_subtitle
            Gesture.POWER_ON_OFF -> R.string.touch_controls_power_on_off_subtitle
            Gesture.CASE_PAIRING -> R.string.user_guide_pairing_subtitle
            Gesture.CASE_FACTORY_RESET -> R.string.touch_controls_factory_reset_subtitle
            else -> null
        }
    }

    /**
     * Returns an icon id for 15 gestures. As with subtitles, TRANSPARENCY, ANC, PAIRING_MODE and
     * WEAR_DETECT get null, but MIC_MUTE and GAMING_MODE do have icons here even though the
     * subtitle lookup returns null for them.
     */
    @DrawableRes
    fun getIcon(gesture: Gesture?): Int? {
        return when (gesture) {
            Gesture.PLAY_PAUSE -> R.drawable.ic_play_pause
            Gesture.NEXT_TRACK -> R.drawable.ic_skip_forward
            Gesture.PREVIOUS_TRACK -> R.drawable.ic_skip_back
            Gesture.MIC_MUTE -> R.drawable.ic_mic_mute
            Gesture.VOLUME_UP -> R.drawable.ic_volume_up
            Gesture.VOLUME_DOWN -> R.drawable.ic_volume_down
            Gesture.ACCEPT_CALL -> R.drawable.ic_call_accept
            Gesture.REJECT_CALL -> R.drawable.ic_call_reject
            Gesture.END_CALL -> R.drawable.ic_call_end
            Gesture.VOICE_ASSISTANT -> R.drawable.ic_voice_prompts
            Gesture.AMBIENT_NOISE_MODES -> R.drawable.ic_ambient_noise
            Gesture.GAMING_MODE -> R.drawable.ic_gaming_mode
            Gesture.POWER_ON_OFF -> R.drawable.ic_standby
            Gesture.CASE_PAIRING -> R.drawable.ic_pairing
            Gesture.CASE_FACTORY_RESET -> R.drawable.ic_reset
            else -> null
        }
    }
}
