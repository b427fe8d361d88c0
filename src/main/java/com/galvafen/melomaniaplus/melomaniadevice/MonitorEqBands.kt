package com.galvafen.melomaniaplus.melomaniadevice

import com.galvafen.melomaniaplus.util.Log
import kotlinx.coroutines.flow.debounce

/**
 * Log the current headphone EQ band gains and update the EQ info for the device.
 */
internal suspend fun MelomaniaDevice.monitorEqBands() {
    // Debounce by 100 ms so a burst of band changes triggers one update.
    gaia3Device.eqBands.debounce(100).collect { value ->
        Log.d(TAG, "EQ BANDS ${value?.map { it.gain }}")
        updateEqInfoForDevice()
    }
}
