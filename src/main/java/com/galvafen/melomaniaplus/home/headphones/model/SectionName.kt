/*
 * Maps string section keys to enum constants. Each constant stores its key, and `from` looks a key
 * back up, falling back to `UNKNOWN`.
 */
package com.galvafen.melomaniaplus.home.headphones.model

enum class SectionName(val sectionName: String) {
    AUDIBLE_FEEDBACK("audible_feedback"),
    EQ("eq"),
    AMBIENT_NOISE("noise_cancellation"),
    TOUCH_CONTROLS("touch_controls"),
    WHATS_NEW("whats_new"),
    USER_GUIDE("user_guide"),
    GAMING_MODE("gaming_mode"),
    WEAR_DETECT("wear_detect"),
    MONO_AUDIO("mono_mode"),
    SLEEP_MODE("sleep_mode"),
    POWER_MODE("power_mode"),
    FIND_MY_HEADPHONES("find_my_headphones"),
    AUTO_POWER_OFF("auto_power_off"),
    LOUDNESS("loudness"),
    NEW_FIRMWARE("new_firmware"),
    BLUETOOTH_PERMISSIONS("bluetooth_permissions"),
    LISTENING_ON_CONNECTED("listening_on_connected"),
    LISTENING_ON_DISCONNECTED("listening_on_disconnected"),
    INFO("info"),
    PAIRING_GUIDE("pairing_guide"),
    WARRANTY("warranty"),
    CUSTOM_API_TEST("custom_api_test"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose key matches
         * exactly, case-sensitively. For example, "noise_cancellation" gives `AMBIENT_NOISE`,
         * while "EQ" matches nothing.
         */
        fun from(findValue: String): SectionName = try {
            values().first { it.sectionName == findValue }
        } catch (e: Exception) {
            // `first` throws when no key matches, so any unmatched string ends here as `UNKNOWN`
            // instead of failing the caller.
            UNKNOWN
        }
    }
}
