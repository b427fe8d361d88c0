/*
 * Copies each auto power down timeout gaia3Device emits into MelomaniaDevice.
 */
package com.galvafen.melomaniaplus.melomaniadevice

internal suspend fun monitorAutoPowerDownTimeout() {
    MelomaniaDevice.gaia3Device.autoPowerDownTimeout.collect { timeout ->
        MelomaniaDevice.updateAutoPowerDownTimeout(timeout)
    }
}
