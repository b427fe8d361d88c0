/*
 * Enumerates mode command identifiers as set and get pairs, with a reverse lookup that returns
 * null for unknown codes.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

enum class ModesIds(val value: Int) {
    SET_GAMING_MODE(0),
    GET_GAMING_MODE(1),
    SET_FLIGHT_MODE(2),
    GET_FLIGHT_MODE(3),
    /**
     * No entry uses 4, so from(4) returns null.
     */
    GET_AUDIO_MODE(5),
    SET_PROXIMITY_MODE(6),
    GET_PROXIMITY_MODE(7),
    SET_MONO_MODE(8),
    GET_MONO_MODE(9),
    SET_SLEEP_MODE(10),
    GET_SLEEP_MODE(11);

    companion object {
        fun from(findValue: Int): ModesIds? {
            return try {
                ModesIds.values().first { it.value == findValue }
            } catch (e: Exception) {
                null
            }
        }
    }
}
