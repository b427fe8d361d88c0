/*
 * Contract for battery sources: a refresh trigger and an observable current battery-level state.
 */
package com.galvafen.melomaniaplus.devices.gaia3.battery

import com.galvafen.melomaniaplus.devices.gaia3.battery.model.BatteryLevels
import kotlinx.coroutines.flow.StateFlow

interface IBatteryRepository {
    fun refreshData()
    val batteryInformation: StateFlow<BatteryLevels>
}
