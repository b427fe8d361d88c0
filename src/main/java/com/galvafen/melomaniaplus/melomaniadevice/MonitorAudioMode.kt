/*
 * Copies each audio mode gaia3Device emits into MelomaniaDevice.
 */
package com.galvafen.melomaniaplus.melomaniadevice

internal suspend fun monitorAudioMode() {
    MelomaniaDevice.gaia3Device.audioMode.collect { audioMode ->
        MelomaniaDevice.updateAudioMode(audioMode)
    }
}
