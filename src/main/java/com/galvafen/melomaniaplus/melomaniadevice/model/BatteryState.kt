/*
 * Holds the charging flag and optional battery levels, null until known.
 */
package com.galvafen.melomaniaplus.melomaniadevice.model

import com.galvafen.melomaniaplus.devices.gaia3.battery.model.BatteryLevels

data class BatteryState(
    var isCharging: Boolean = false,
    var levels: BatteryLevels? = null
)
