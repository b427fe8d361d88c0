package com.galvafen.melomaniaplus.melomaniadevice

/**
 * Update the current status of the find headphones alert.
 */
internal suspend fun MelomaniaDevice.monitorFindHeadphonesAlert() {
    // Suspends until the flow completes or the caller is cancelled.
    gaia3Device.findHeadphonesAlert.collect { value ->
        updateFindHeadphonesAlert(value)
    }
}
