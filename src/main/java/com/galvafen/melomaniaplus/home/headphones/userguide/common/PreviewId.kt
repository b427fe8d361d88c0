/*
 * Identifies each user-guide entry; PreviewButtonItem maps each constant to its text and icon
 * resources and posts it back on tap.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.common

enum class PreviewId {
    AMBIENT_NOISE_MODES,
    PHONE_CALLS_ANSWER,
    PHONE_CALLS_END,
    PHONE_CALLS_REJECT,
    PHONE_CALLS_MIC_MUTE,
    VOICE_ASSISTANT,
    PLAYBACK_PLAY_PAUSE,
    PLAYBACK_SKIP_TRACK,
    PLAYBACK_PREVIOUS_TRACK,
    PLAYBACK_VOLUME_UP,
    PLAYBACK_VOLUME_DOWN,
    PLAYBACK_POWER_ON_OFF,
    POWER_ON,
    POWER_OFF,
    PAIRING,
    RESET,
    LED_STATUS_WAITING_TO_CONNECT,
    LED_STATUS_PAIRING,
    LED_STATUS_CHARGING,
    LED_STATUS_CHARGED,
    /**
     * Has no title or icon, only a subtitle.
     */
    EARBUD_FIT,
    WIRED_MODE
}
