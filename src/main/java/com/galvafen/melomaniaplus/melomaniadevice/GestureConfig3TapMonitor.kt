package com.galvafen.melomaniaplus.melomaniadevice

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the triple tap gesture configuration flow of the GAIA device and updates
 * [MelomaniaDevice] with the functions associated with the triple tap gesture.
 */
internal object GestureConfig3TapMonitor {
    /**
     * Exceptions from the flow or from the update propagate out and end collection.
     */
    suspend fun monitor() {
        MelomaniaDevice.gaia3Device.gestureConfig3Tap
            .collect(Collector)
    }

    object Collector : FlowCollector<Set<Configuration>?> {
        override suspend fun emit(value: Set<Configuration>?) {
            MelomaniaDevice.updateGestureConfig3Tap(value)
        }
    }
}
