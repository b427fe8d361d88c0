/*
 * Enumerates the four gesture command identifiers, numbered 0 to 3, with a lookup from code.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

enum class GestureIds(val value: Int) {
    GET_SUPPORTED_GESTURE_CONTROLS(0),
    GET_GESTURE_CONTROLS_ON_OFF(1),
    SET_GESTURE_CONTROLS_ON_OFF(2),
    SET_GESTURE_CONTROL_ON_OFF(3);

    companion object {
        /**
         * Returns null rather than throwing when no entry matches, for example for 4.
         */
        fun from(findValue: Int): GestureIds? {
            return try {
                GestureIds.values().first { it.value == findValue }
            } catch (e: Exception) {
                null
            }
        }
    }
}
