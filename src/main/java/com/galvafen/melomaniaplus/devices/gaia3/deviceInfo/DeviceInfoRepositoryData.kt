/*
 * Holds the latest device information as one immutable snapshot in a state flow that callers can
 * only read. Each protected update method replaces a single field by copying the snapshot inside
 * update. Because update retries on conflict, subscriber callbacks arriving on different threads
 * keep one another's fields. resetData restores every field to its default.
 */
package com.galvafen.melomaniaplus.devices.gaia3.deviceInfo

import com.galvafen.melomaniaplus.devices.gaia3.deviceInfo.model.DeviceInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

abstract class DeviceInfoRepositoryData : IDeviceInfoRepository {

    private val _deviceInformation: MutableStateFlow<DeviceInfo> = MutableStateFlow(DeviceInfo())

    /**
     * Returns the same flow typed as StateFlow, so collectors see each new snapshot but cannot
     * assign one.
     */
    override val deviceInformation: StateFlow<DeviceInfo>
        get() = _deviceInformation

    protected fun resetData() {
        _deviceInformation.value = DeviceInfo()
    }

    protected fun updateGaiaVersion(version: Int) {
        _deviceInformation.update { it.copy(gaiaVersion = version) }
    }

    protected fun updateProtocolVersion(version: Long) {
        _deviceInformation.update { it.copy(protocolVersion = version) }
    }

    protected fun updateApplicationVersion(version: String?) {
        // A null version is stored as an empty string, so the field is never null.
        _deviceInformation.update {  it.copy(applicationVersion = version ?: "")}
    }

    protected fun updateVariantName(variantName: String) {
        _deviceInformation.update { it.copy(variantName = variantName) }
    }

    protected fun updateSerialNumber(serialNumber: String) {
        _deviceInformation.update { it.copy(serialNumber = serialNumber) }
    }

    protected fun updateIsCharging(isCharging: Boolean) {
        _deviceInformation.update { it.copy(isCharging = isCharging) }
    }

}
