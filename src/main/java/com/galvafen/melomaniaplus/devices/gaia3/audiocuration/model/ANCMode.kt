/*
 * Maps each noise-control mode to its integer code, and looks a mode up by code. The codes do not
 * follow declaration order, and an unknown code gives null.
 */
package com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model

enum class ANCMode(val value: Int) {
    OFF(0),
    ANC_HIGH(1),
    ANC_MED(3),
    ANC_LOW(5),
    ANC_HIGH_OFF(7),
    ANC_MED_OFF(8),
    ANC_LOW_OFF(9),
    TRANSPARENCY_LOW(2),
    TRANSPARENCY_HIGH(4),
    TRANSPARENCY_VOICE_FOCUS(6);

    companion object {

        infix fun from(findValue: Int): ANCMode? = values()
            .firstOrNull { it.value == findValue }
    }
}
