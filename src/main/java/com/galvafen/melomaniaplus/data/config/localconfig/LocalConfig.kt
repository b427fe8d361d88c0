/*
 * Maps each known device type to a fixed DeviceConfig and returns the entry for the device type
 * currently held by MelomaniaDevice.
 */
package com.galvafen.melomaniaplus.data.config.localconfig

import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice

object LocalConfig {

    /**
     * Falls back to the shared default config when the current type has no entry in the map.
     */
    fun get(): DeviceConfig = configs[MelomaniaDevice.deviceType] ?: defaultConfig

    private val defaultConfig = DeviceConfig()

    /**
     * Only four models are listed, and M100 uses the plain defaults, so its values equal
     * defaultConfig.
     */
    private val configs: Map<DeviceType, DeviceConfig> = mapOf(
        DeviceType.MELOMANIA_M100 to DeviceConfig(),
        DeviceType.MELOMANIA_P100 to DeviceConfig(
            isHeadphones = true,
            showTouchControls = false,
            showMonoMode = false,
            showSleepMode = false
        ),
        DeviceType.MELOMANIA_P100_SE to DeviceConfig(
            isHeadphones = true,
            showTouchControls = false,
            showMonoMode = false,
            showSleepMode = false,
            showLoudness = true
        ),
        DeviceType.MELOMANIA_A100 to DeviceConfig(
            showAdaptiveAncSwitch = true,
            showLoudness = true
        )
    )

}
