package com.galvafen.melomaniaplus.data.config.remoteconfig

import android.annotation.SuppressLint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Part of the repository to get Remote Config data.
 */
abstract class RemoteConfigRepositoryData : IRemoteConfigRepository {
    /**
     * Starts false: config counts as invalid until a subclass reports otherwise.
     */
    private val _isValid = MutableStateFlow(false)
    override val isValid: StateFlow<Boolean> = _isValid

    /**
     * Sets the validity status of the configuration.
     *
     * @param valid A boolean indicating the validity status to be set.
     */
    protected fun updateIsValid(@SuppressLint("AvoidBooleanParam") valid: Boolean) {
        // Equal values are not re-emitted, so repeating the current status notifies no collector.
        _isValid.update { valid }
    }
}
