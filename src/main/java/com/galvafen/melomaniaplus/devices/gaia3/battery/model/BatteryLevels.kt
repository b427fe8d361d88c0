/*
 * Holds nullable battery levels for single, left, right and charger units.
 */
package com.galvafen.melomaniaplus.devices.gaia3.battery.model

data class BatteryLevels(
    var singleLevel: Int? = null,
    var leftLevel: Int? = null,
    var rightLevel: Int? = null,
    var chargerLevel: Int? = null,
)
