package com.galvafen.melomaniaplus.data.upgrades.usecases

import kotlinx.coroutines.flow.StateFlow

/**
 * Use Case abstraction supplying the available firmware version.
 */
interface IGetAvailableFirmwareUseCase {
    /**
     * Being a StateFlow, new collectors get the current value at once; it may be null.
     */
    fun get(): StateFlow<String?>
}
