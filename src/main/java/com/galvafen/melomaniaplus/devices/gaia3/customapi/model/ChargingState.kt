/*
 * Maps charging states to byte codes, with UNKNOWN at -1.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

enum class ChargingState(val value: Byte) {
    NOT_CHARGING(0),
    CHARGING(1),
    MIS_CHARGING(2),
    UNKNOWN(-1);

    companion object {
        fun from(findValue: Int): ChargingState? = try {
            // The Int is narrowed with toByte first, so 255 matches UNKNOWN; other misses return
            // null.
            values().first { it.value == findValue.toByte() }
        } catch (e: Exception) {
            null
        }
    }
}
