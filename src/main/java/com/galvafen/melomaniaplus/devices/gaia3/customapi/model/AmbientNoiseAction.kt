/*
 * Maps ambient noise actions to integer codes 0 to 3.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

enum class AmbientNoiseAction(val value: Int) {
    OFF(0),
    NOISE_CANCELLING(1),
    TRANSPARENCY(2),
    TOGGLE(3);

    companion object {
        /**
         * Unknown codes, such as 7, fall back to TOGGLE instead of throwing.
         */
        fun from(findValue: Int): AmbientNoiseAction = try {
            values().first { it.value == findValue }
        } catch (e: Exception) {
            TOGGLE
        }
    }
}
