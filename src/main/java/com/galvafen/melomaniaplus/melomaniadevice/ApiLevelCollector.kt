/*
 * Logs each API level emitted by the device and hands it to MelomaniaDevice.updateApiLevel, so the
 * shared device state follows the flow.
 */
package com.galvafen.melomaniaplus.melomaniadevice

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ApiLevel
import com.galvafen.melomaniaplus.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal object ApiLevelCollector : FlowCollector<ApiLevel> {
    override suspend fun emit(value: ApiLevel) {
        Log.d(MelomaniaDevice.TAG, "ApiLevel $value")
        MelomaniaDevice.updateApiLevel(value)
    }
}
