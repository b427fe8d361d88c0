/*
 * Groups a device's scalar settings into one value that HardwareDeviceData republishes as a whole.
 */
package com.galvafen.melomaniaplus.devices

import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.AudioCurationInfo
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Codec
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language

/**
 * Every field defaults to null, so HardwareDeviceInfo() is the empty start; the generated equals
 * and copy let StateFlow skip unchanged snapshots.
 */
data class HardwareDeviceInfo(
    var firmwareVersion: String? = null,
    var gamingMode: Boolean? = null,
    var proximityMode: Boolean? = null,
    var monoMode: Boolean? = null,
    var sleepMode: Boolean? = null,
    var currentLanguage: Language? = null,
    var audioCurationInfo: AudioCurationInfo? = null,
    var currentCodec: Codec? = null,
    var serialNumber: String? = null,
    var variant: String? = null,
    var loudness: Boolean? = null,
)
