/*
 * Singleton beta-mode store that seeds its flow from the saved preference on first access and
 * saves each change before publishing it.
 */
package com.galvafen.melomaniaplus.data.betamode

import com.galvafen.melomaniaplus.util.SharedPrefs

object BetaModeRepository : BetaModeRepositoryData() {

    private const val TAG = "BetaModeRepository"

    init {
        updateIsBetaMode(SharedPrefs.betaFirmware)
    }

    override fun setBetaMode(enabled: Boolean) {
        SharedPrefs.betaFirmware = enabled
        updateIsBetaMode(enabled)
    }
}
