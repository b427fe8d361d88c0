package com.galvafen.melomaniaplus.melomaniadevice

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the gesture configuration mode flow of the GAIA device and updates [MelomaniaDevice]
 * with whether the device is in gesture configuration mode.
 */
internal object IsGestureConfigurationMonitor {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled, so it needs its own
     * coroutine.
     */
    suspend fun monitor() {
        MelomaniaDevice.gaia3Device.isGestureConfiguration
            .collect(Collector)
    }

    object Collector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            MelomaniaDevice.updateIsGestureConfiguration(value)
        }
    }
}
