/*
 * Spreads each hardware info snapshot gaia3Device emits across MelomaniaDevice's separate fields,
 * with one update call per field.
 */
package com.galvafen.melomaniaplus.melomaniadevice

internal suspend fun monitorDeviceInfo() {
    MelomaniaDevice.gaia3Device.hardwareDeviceInfo.collect {
        MelomaniaDevice.updateCurrentLanguage(it.currentLanguage)
        MelomaniaDevice.updateGamingMode(it.gamingMode)
        MelomaniaDevice.updateFirmwareVersion(it.firmwareVersion)
        // Ambient noise mode is derived from the audio curation info rather than copied directly.
        MelomaniaDevice.updateAmbientNoiseMode(
            MelomaniaDevice.getAmbientNoiseMode(it.audioCurationInfo)
        )
        MelomaniaDevice.updateProximityMode(it.proximityMode)
        MelomaniaDevice.updateMonoMode(it.monoMode)
        MelomaniaDevice.updateCurrentCodec(it.currentCodec)
        MelomaniaDevice.updateSleepMode(it.sleepMode)
        MelomaniaDevice.updateSerialNumber(it.serialNumber)
        // Restores the variant that monitorConnection clears to null on each connection.
        MelomaniaDevice.updateVariant(it.variant)
        MelomaniaDevice.updateLoudness(it.loudness)
    }
}
