/*
 * Each emission of custom EQ info refreshes the device's presets, then its EQ info.
 */
package com.galvafen.melomaniaplus.melomaniadevice

import com.galvafen.melomaniaplus.data.customeq.CustomEqRepository

internal suspend fun MelomaniaDevice.monitorEqInfo() {
    CustomEqRepository.eqInfo.collect { eqInfo ->
        updateEqPresetsForDevice()
        updateEqInfoForDevice()
    }
}
