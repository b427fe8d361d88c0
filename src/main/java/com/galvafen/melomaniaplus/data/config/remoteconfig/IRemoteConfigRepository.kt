/*
 * Defines the remote config contract: a validity flag, an init step, and per-device lookups of
 * languages, tones FAQ and user guide.
 */
package com.galvafen.melomaniaplus.data.config.remoteconfig

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import kotlinx.coroutines.flow.StateFlow

interface IRemoteConfigRepository {

    val isValid: StateFlow<Boolean>

    fun init()

    fun getLanguages(deviceType: DeviceType?): List<Language>?

    fun getTonesFAQ(deviceType: DeviceType? = defaultDevice()): String?

    fun getUserGuide(deviceType: DeviceType? = defaultDevice()): String?
}

/**
 * Default argument for the lookups: the connected device's type, or null when nothing is
 * connected.
 */
private fun defaultDevice(): DeviceType? =
    MelomaniaDevice.connectedDevice.value?.type
