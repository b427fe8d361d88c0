/*
 * Enumerates the miscellaneous command identifiers, numbered without gaps from 0 to 21, mostly as
 * get and set pairs, and looks entries up by their code.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

enum class MiscIds(val value: Int) {
    GET_MANUFACTURER(0),
    GET_MODEL(1),
    GET_API_LEVEL(2),
    GET_BATTERY_STATE(3),
    GET_FIRMWARE_VERSIONS(4),
    GET_BLUETOOTH_ADDRESSES(5),
    GET_LANGUAGE(6),
    SET_LANGUAGE(7),
    SET_AUTO_POWER_DOWN_TIMEOUT(8),
    GET_AUTO_POWER_DOWN_TIMEOUT(9),
    SET_LEFT_RIGHT_BALANCE(10),
    GET_LEFT_RIGHT_BALANCE(11),
    SET_FIND_HEADPHONES_ALERT(12),
    GET_FIND_HEADPHONES_ALERT(13),
    SWITCH_AMBIENT_NOISE_MODE(14),
    SET_AMBIENT_NOISE_MODE(15),
    GET_AMBIENT_NOISE_MODE(16),
    GET_VARIANT(17),
    SET_AMBIENT_NOISE_TOGGLE_OPTIONS(18),
    GET_AMBIENT_NOISE_TOGGLE_OPTIONS(19),
    SET_LOUDNESS(20),
    GET_LOUDNESS(21);
    companion object {
        /**
         * Scans every entry for a matching value; first throws when none matches, and the catch
         * turns that into null, so 22 or -1 yield null.
         */
        fun from(findValue: Int): MiscIds? {
            return try {
                MiscIds.values().first { it.value == findValue }
            } catch (e: Exception) {
                null
            }
        }
    }
}
