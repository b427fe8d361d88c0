package com.galvafen.melomaniaplus.data.upgrades.usecases

import kotlinx.coroutines.flow.StateFlow

/**
 * Use Case abstraction supplying whether an upgrade is available
 */
interface IGetIsUpgradeAvailableUseCase {
    /**
     * Being a StateFlow, it always holds a value that new collectors receive immediately.
     */
    fun get(): StateFlow<Boolean>
}
