/*
 * Holds the state the headphones screen shows: firmware update flags and version, device type,
 * battery, audio mode, language, the list of visible sections and flags for the warranty,
 * permissions and Bluetooth cards.
 */
package com.galvafen.melomaniaplus.home.headphones.model

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AudioMode
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.model.BatteryState

/**
 * Every property has a default, so `HeadphonesViewState()` gives all flags false and all other
 * values null. Properties are `var`, so an instance can also be changed in place, not only through
 * `copy()`.
 */
data class HeadphonesViewState(
    var newFirmwareAvailable: Boolean = false,
    var newFirmwareBanner: Boolean = false,
    var firmwareVersion: String? = null,
    var gamingMode: Boolean? = null,
    var currentLanguage: Language? = null,
    var batteryState: BatteryState? = null,
    var deviceType: DeviceType? = null,
    var audioMode: AudioMode? = null,
    var visibleSections: List<SectionName>? = null,
    var showWarrantyCard: Boolean = false,
    var showPermissionsCard: Boolean = false,
    var showBluetoothCard: Boolean = false
)
