/*
 * Owns the battery state flow. Subclasses write to it through resetData and updateLevels, while
 * callers see only a read-only StateFlow that always holds a value, starting with a default
 * BatteryLevels.
 */
package com.galvafen.melomaniaplus.devices.gaia3.battery

import com.galvafen.melomaniaplus.devices.gaia3.battery.model.BatteryLevels
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class BatteryRepositoryData : IBatteryRepository {
    private val _batteryInformation = MutableStateFlow(BatteryLevels())
    override val batteryInformation: StateFlow<BatteryLevels> = _batteryInformation

    protected fun resetData() {
        _batteryInformation.value = BatteryLevels()
    }

    protected fun updateLevels(levels: BatteryLevels) {
        _batteryInformation.value = levels
    }
}
