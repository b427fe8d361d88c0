package com.galvafen.melomaniaplus.devices.gaia3.audiocuration

import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.AudioCurationInfo
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode
import kotlinx.coroutines.flow.StateFlow

/**
 * The interface for the [AudioCurationRepository] class
 * */
interface IAudioCurationRepository {

    /**
     * Read-only current state, changed by device replies and by local mode changes.
     */
    val audioCurationInfo: StateFlow<AudioCurationInfo>

    /** Update data based on device configuration */
    fun refreshData()

    /**
     * Set ANC mode
     * @param mode selected [AmbientNoiseMode]
     */
    fun setAmbientNoiseMode(mode: AmbientNoiseMode)
}
