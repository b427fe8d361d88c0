package com.galvafen.melomaniaplus.melomaniadevice

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the single tap gesture configuration flow of the GAIA device and updates
 * [MelomaniaDevice] with the functions associated with the single tap gesture.
 */
internal object GestureConfig1TapMonitor {
    /**
     * Does not return while the flow keeps emitting, so cancelling the calling coroutine is how it
     * stops.
     */
    suspend fun monitor() {
        MelomaniaDevice.gaia3Device.gestureConfig1Tap
            .collect(Collector)
    }

    object Collector : FlowCollector<Set<Configuration>?> {
        override suspend fun emit(value: Set<Configuration>?) {
            // An empty set is forwarded unchanged.
            MelomaniaDevice.updateGestureConfig1Tap(value)
        }
    }
}
