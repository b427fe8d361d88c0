/*
 * Holds a mutable record of device settings and status values, each starting as null so that an
 * empty instance can be built and then filled in one field at a time.
 */
package com.galvafen.melomaniaplus.devices.gaia3.custominfo.model

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ApiLevel
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AudioModes
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.BatteryState
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.BluetoothAddresses
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Codec
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.FirmwareVersions
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.LeftRightBalance

/**
 * Every property is a nullable var that defaults to null, so CustomInfo() is valid and null marks
 * a value that was never assigned. As a data class, its equals, hashCode and copy cover all 24
 * properties, and lists are compared element by element. For example, two instances that differ
 * only in currentCodec are unequal, and changing any field changes the hash.
 */
data class CustomInfo(
    var manufacturer: String? = null,
    var model: String? = null,
    var apiLevel: ApiLevel? = null,
    var batteryState: BatteryState? = null,
    var firmwareVersions: FirmwareVersions? = null,
    var bluetoothAddresses: BluetoothAddresses? = null,
    var language: Language? = null,
    var autoPowerDownTimeout: Int? = null,
    var leftRightBalance: LeftRightBalance? = null,
    var findHeadphonesAlert: Boolean? = null,
    var ambientNoiseMode: Int? = null,
    var variant: String? = null,
    var loudness: Boolean? = null,
    var gamingMode: Boolean? = null,
    var flightMode: Boolean? = null,
    var audioModes: AudioModes? = null,
    var proximityMode: Boolean? = null,
    var monoMode: Boolean? = null,
    var sleepMode: Boolean? = null,
    var enabledCodecs: List<Codec>? = null,
    var availableCodecs: List<Codec>? = null,
    var currentCodec: Codec? = null,
    var supportedGestures: List<Gesture>? = null,
    var enabledGestures: List<Gesture>? = null
)
