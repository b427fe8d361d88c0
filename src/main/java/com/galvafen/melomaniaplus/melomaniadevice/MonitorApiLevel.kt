/*
 * Copies each API level gaia3Device emits into MelomaniaDevice.
 */
package com.galvafen.melomaniaplus.melomaniadevice

internal suspend fun monitorApiLevel() {
    MelomaniaDevice.gaia3Device.apiLevel.collect { apiLevel ->
        MelomaniaDevice.updateApiLevel(apiLevel)
    }
}
