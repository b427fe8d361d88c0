/*
 * Bundles charging states, percentages and in-case flags for left, right and case, defaulting to
 * null, zero or false when not supplied.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

data class BatteryState(
    val upgradesAllowed: Boolean = false,

    val leftChargingState: ChargingState? = null,
    val rightChargingState: ChargingState? = null,
    val caseChargingState: ChargingState? = null,

    val leftPercent: Int = 0,
    val rightPercent: Int = 0,
    val casePercent: Int = 0,

    val leftInCase: Boolean = false,
    val rightInCase: Boolean = false,
)
