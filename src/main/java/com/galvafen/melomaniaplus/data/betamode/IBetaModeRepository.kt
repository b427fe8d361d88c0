/*
 * Contract for reading beta mode as an observable flow and for changing it.
 */
package com.galvafen.melomaniaplus.data.betamode

import kotlinx.coroutines.flow.StateFlow

interface IBetaModeRepository {

    fun isBetaMode(): StateFlow<Boolean>

    fun setBetaMode(enabled: Boolean)
}
