/*
 * Logs each battery state gaia3Device emits, sets limited functionality from it, then stores the
 * state in MelomaniaDevice.
 */
package com.galvafen.melomaniaplus.melomaniadevice

import com.galvafen.melomaniaplus.util.Log

internal suspend fun monitorBatteryState() {
    // A null state makes both in-case checks false, so functionality is not limited.
    MelomaniaDevice.gaia3Device.batteryState.collect { batteryState ->
        Log.d(MelomaniaDevice.TAG, "BATTERY $batteryState")
        // Functionality is limited while either earbud sits in the case
        MelomaniaDevice.updateIsLimitedFunctionality(
            batteryState?.leftInCase == true || batteryState?.rightInCase == true
        )
        MelomaniaDevice.updateBatteryState(batteryState)
    }
}
