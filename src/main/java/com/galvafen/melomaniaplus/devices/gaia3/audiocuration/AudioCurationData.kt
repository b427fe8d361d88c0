/*
 * Holds the audio curation state as one immutable AudioCurationInfo in a MutableStateFlow and
 * exposes it read-only. Subclasses change it only through protected helpers, each of which copies
 * the current value with one field changed.
 */
package com.galvafen.melomaniaplus.devices.gaia3.audiocuration

import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.ANCMode
import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.AudioCurationInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Maintains AudioCuration state
 * */
abstract class AudioCurationData : IAudioCurationRepository {
    /**
     * Starts with a default AudioCurationInfo, so collectors get defaults until the first update
     * arrives.
     */
    private val _audioCurationInfo = MutableStateFlow(AudioCurationInfo())
    override val audioCurationInfo: StateFlow<AudioCurationInfo> = _audioCurationInfo

    /**
     * Resets all AudioCuration values to their defaults
     */
    protected fun resetData() {
        // Replaces the whole value, so every field returns to its default at once and collectors
        // see a single emission.
        _audioCurationInfo.value = AudioCurationInfo()
    }

    /**
     * Set ANC enabled/disabled state
     * @param enabled indicates ANC state
     */
    protected fun updateIsEnabled(enabled: Boolean) {
        // update retries the copy if another thread changed the value meanwhile, so concurrent
        // updates to different fields do not overwrite each other.
        _audioCurationInfo.update {
            it.copy(isEnabled = enabled)
        }
    }

    protected fun updateMode(mode: ANCMode?) {
        _audioCurationInfo.update {
            it.copy(mode = mode)
        }
    }

    protected fun updateNoiseCancellingGain(gain: Int) {
        _audioCurationInfo.update {
            it.copy(noiseCancellingGain = gain)
        }
    }

    protected fun updateTransparencyGain(gain: Int) {
        _audioCurationInfo.update {
            it.copy(transparencyGain = gain)
        }
    }
}
