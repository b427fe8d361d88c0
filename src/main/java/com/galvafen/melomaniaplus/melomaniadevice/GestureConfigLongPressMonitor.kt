package com.galvafen.melomaniaplus.melomaniadevice

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the long press gesture configuration flow of the GAIA device and updates
 * [MelomaniaDevice] with the functions associated with the long press gesture.
 */
internal object GestureConfigLongPressMonitor {
    /**
     * Suspends until the flow completes or the caller is cancelled, so it runs alongside the other
     * monitors.
     */
    suspend fun monitor() {
        MelomaniaDevice.gaia3Device.gestureConfigLongPress
            .collect(Collector)
    }

    object Collector : FlowCollector<Set<Configuration>?> {
        override suspend fun emit(value: Set<Configuration>?) {
            // Values arrive one at a time in emission order.
            MelomaniaDevice.updateGestureConfigLongPress(value)
        }
    }
}
