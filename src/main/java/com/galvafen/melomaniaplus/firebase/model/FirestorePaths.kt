/*
 * Holds fixed lowercase snake_case string names, one per headphone feature or setting, plus names
 * for devices, order, model and firmware, kept in one object so every caller uses the same
 * spelling.
 */
package com.galvafen.melomaniaplus.firebase.model

object FirestorePaths {
    /**
     * These values are literal keys, so changing one changes the path it names, and data stored
     * under the old spelling is no longer reached.
     */
    const val DEVICES = "devices"
    const val MUTE_MICROPHONE = "mute_microphone"
    const val TOUCH_CONTROLS = "touch_controls"
    const val END_PHONE_CALL = "end_phone_call"
    const val ACCEPT_PHONE_CALL = "accept_phone_call"
    const val REJECT_PHONE_CALL = "reject_phone_call"
    const val VOICE_ASSISTANT = "voice_assistant"
    const val AUTO_POWER_OFF = "auto_power_off"
    const val SKIP_TRACK = "skip_track"
    const val PREVIOUS_TRACK = "previous_track"
    const val PLAY_PAUSE = "play_pause"
    const val VOLUME_DOWN = "volume_down"
    const val VOLUME_UP = "volume_up"
    const val AMBIENT_NOISE = "ambient_noise"
    const val POWER_MODE = "power_mode"
    const val MONO_MODE = "mono_mode"
    const val WEAR_DETECT = "wear_detect"
    const val ORDER = "order"
    const val EQUALISER = "equaliser"
    const val AMBIENT_NOISE_MODES = "ambient_noise_modes"
    const val CUSTOM_EQ_COUNT = "custom_eq_count"
    const val FIRMWARE = "firmware"
    const val SLEEP_MODE = "sleep_mode"
    const val AUDIBLE_FEEDBACK = "audible_feedback"
    const val GAMING_MODE = "gaming_mode"
    const val MODEL = "model"
}
