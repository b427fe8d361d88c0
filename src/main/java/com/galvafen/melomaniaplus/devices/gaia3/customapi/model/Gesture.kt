/*
 * Enumerates gesture actions with their integer codes, numbered 0 to 15 plus 0xF0 to 0xF2, and
 * maps codes back to entries.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

enum class Gesture(val value: Int) {
    PLAY_PAUSE(0),
    NEXT_TRACK(1),
    PREVIOUS_TRACK(2),
    MIC_MUTE(3),
    VOLUME_UP(4),
    VOLUME_DOWN(5),
    ACCEPT_CALL(6),
    REJECT_CALL(7),
    END_CALL(8),
    VOICE_ASSISTANT(9),
    TRANSPARENCY(10),
    ANC(11),
    PAIRING_MODE(12),
    WEAR_DETECT(13),
    AMBIENT_NOISE_MODES(14),
    GAMING_MODE(15),
    POWER_ON_OFF(0xF0),
    CASE_PAIRING(0xF1),
    CASE_FACTORY_RESET(0xF2);

    companion object {
        /**
         * Unknown codes do not fail: first throws when nothing matches, and the catch falls back
         * to PLAY_PAUSE, so 0x10 yields PLAY_PAUSE.
         */
        fun from(findValue: Int): Gesture {
            return try {
                Gesture.values().first { it.value == findValue }
            } catch (e: Exception) {
                Gesture.PLAY_PAUSE
            }
        }
    }
}
