/*
 * Maps the two audio modes to integer codes 0 and 1.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

enum class AudioMode(val value: Int) {
    BATTERY_SAVER(0),
    HIGH_QUALITY(1);

    companion object {
        /**
         * Any other code returns null rather than a default.
         */
        fun from(findValue: Int): AudioMode? = try {
            values().first { it.value == findValue }
        } catch (e: Exception) {
            null
        }
    }
}
