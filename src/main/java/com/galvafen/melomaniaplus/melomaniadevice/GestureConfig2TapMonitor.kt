package com.galvafen.melomaniaplus.melomaniadevice

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the double tap gesture configuration flow of the GAIA device and updates
 * [MelomaniaDevice] with the functions associated with the double tap gesture.
 */
internal object GestureConfig2TapMonitor {
    /**
     * Each value is handled inside the caller's coroutine, so an update finishes before the next
     * value is taken.
     */
    suspend fun monitor() {
        MelomaniaDevice.gaia3Device.gestureConfig2Tap
            .collect(Collector)
    }

    /**
     * One shared collector serves every call and keeps no state.
     */
    object Collector : FlowCollector<Set<Configuration>?> {
        override suspend fun emit(value: Set<Configuration>?) {
            MelomaniaDevice.updateGestureConfig2Tap(value)
        }
    }
}
