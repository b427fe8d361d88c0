package com.galvafen.melomaniaplus.devices.gaia3.custominfo

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.custominfo.model.CustomInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * API used to access CustomInfo data.
 *
 * Exposes states.
 */
interface ICustomInfoRepository {

    /**
     * [StateFlow] for all currently stored [CustomInfo].
     */
    val customInfo: StateFlow<CustomInfo>

    /**
     * [StateFlow] for all currently stored User State [Gesture]s.
     */
    val enabledGestures: StateFlow<List<Gesture>>

    /**
     * [StateFlow] for all currently stored Supported [Gesture]s.
     */
    val supportedGestures: StateFlow<List<Gesture>>

    /**
     * [MutableStateFlow] for all currently stored Ambient Noise Toggle Options.
     */
    val ambientNoiseToggleOptions: MutableStateFlow<List<Int>>

    /**
     * Refetch all stored data.
     */
    fun refreshData()
}
