/*
 * Contract for an observable device-information snapshot and a request to refresh it.
 */
package com.galvafen.melomaniaplus.devices.gaia3.deviceInfo

import com.galvafen.melomaniaplus.devices.gaia3.deviceInfo.model.DeviceInfo
import kotlinx.coroutines.flow.StateFlow

interface IDeviceInfoRepository {
    val deviceInformation: StateFlow<DeviceInfo>

    fun refreshData()
}
