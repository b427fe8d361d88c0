/*
 * Runs the two collectors in child coroutines so that neither flow blocks the other. The function
 * suspends until both collectors finish, and cancelling it cancels both.
 */
package com.galvafen.melomaniaplus.melomaniadevice

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Collects the supported and the enabled gestures concurrently.
 */
internal suspend fun MelomaniaDevice.monitorGestures() {
    coroutineScope {
        launch {
            gaia3Device.supportedGestures.collect { value ->
                updateSupportedGestures(value)
            }
        }
        launch {
            gaia3Device.enabledGestures.collect { value ->
                updateEnabledGestures(value)
            }
        }
    }
}
