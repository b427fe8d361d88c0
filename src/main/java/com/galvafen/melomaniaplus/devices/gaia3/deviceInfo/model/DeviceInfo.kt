package com.galvafen.melomaniaplus.devices.gaia3.deviceInfo.model

/**
 * Device information reported over GAIA. Every field starts as null, meaning not reported yet.
 */
data class DeviceInfo(
    var gaiaVersion: Int? = null,
    var protocolVersion: Long? = null,
    var applicationVersion: String? = null,
    var variantName: String? = null,
    var serialNumber: String? = null,
    var isCharging: Boolean? = null,
)
