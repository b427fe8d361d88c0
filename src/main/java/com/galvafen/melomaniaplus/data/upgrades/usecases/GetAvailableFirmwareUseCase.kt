package com.galvafen.melomaniaplus.data.upgrades.usecases

import com.galvafen.melomaniaplus.data.betamode.BetaModeRepository
import com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.UpgradeInfoRepository
import com.galvafen.melomaniaplus.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Provides the current available firmware version to update to, based on the stored upgradeinfo
 * and state of the Beta mode
 *
 * Notes:
 * - Monitors both isBetaMode and upgradeInfo to provide a reactive way to query the value. Value
 * may be null
 */
object GetAvailableFirmwareUseCase : IGetAvailableFirmwareUseCase {

    /**
     * Null until the first collector runs. Assigning an equal version again does not notify
     * collectors of get().
     */
    private val _availableVersion = MutableStateFlow<String?>(null)

    private val availableVersion: StateFlow<String?> = _availableVersion

    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * A StateFlow sends its current value on collect, so each monitor also sets the initial
     * version.
     */
    init {
        monitorBetaFirmware()
        monitorUpgradeInfo()
    }

    override fun get(): StateFlow<String?> = availableVersion

    private fun monitorBetaFirmware() {
        scope.launch {
            BetaModeRepository.isBetaMode().collect {
                Log.d(TAG, "isBetaMode $it")
                updateAvailableVersion()
            }
        }
    }

    private fun monitorUpgradeInfo() {
        scope.launch {
            UpgradeInfoRepository.upgradeInfo.collect {
                Log.d(TAG, "upgradeInfo $it")
                updateAvailableVersion()
            }
        }
    }

    internal fun updateAvailableVersion() {
        // Reads the current value of both flows instead of the emitted item, so whichever flow
        // triggers the update, the result reflects both.
        _availableVersion.value = if (BetaModeRepository.isBetaMode().value) {
            UpgradeInfoRepository.upgradeInfo.value.versionBeta
        } else {
            UpgradeInfoRepository.upgradeInfo.value.version
        }

        Log.d(TAG, "availableVersion ${availableVersion.value}")
    }

    const val TAG = "GetAvailableFirmwareUseCase"

}
