/*
 * Stores each newly connected device, clears its unsupported status, and refreshes config, EQ
 * presets and languages for it.
 */
package com.galvafen.melomaniaplus.melomaniadevice

internal suspend fun monitorConnection() {
    MelomaniaDevice.gaia3Device.gaia3Connection.connectedDevice.collect {
        MelomaniaDevice.updateConnectedDevice(it)
        MelomaniaDevice.updateUnsupportedDevice(null)
        MelomaniaDevice.updateConfigInfoForDevice()
        MelomaniaDevice.updateEqPresetsForDevice()
        MelomaniaDevice.updateLanguagesForDevice()
        // The variant is cleared here, and monitorDeviceInfo fills it again from hardware info.
        MelomaniaDevice.updateVariant(null)
    }
}
