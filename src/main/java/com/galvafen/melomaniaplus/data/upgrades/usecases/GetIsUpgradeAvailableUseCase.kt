package com.galvafen.melomaniaplus.data.upgrades.usecases

import com.galvafen.melomaniaplus.data.betamode.BetaModeRepository
import com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.UpgradeInfoRepository
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * This UseCase Object supplies a Flow<bool> which represents if an update is available for the
 * currently connected MelomaniaDevice. It takes no arguments.
 *
 * Initialisation monitors:
 * MelomaniaDevice for firmware version updates
 * UpgradeInfoRepository for UpgradeInfo updates
 * BetaModeRepository for betamode updates
 */
object GetIsUpgradeAvailableUseCase : IGetIsUpgradeAvailableUseCase {
    const val TAG = "GetIsUpgradeAvailableUseCase"

    /**
     * Starts false, so collectors see "no upgrade" until the first check has run.
     */
    private val _isAvailable: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isAvailable: StateFlow<Boolean> = _isAvailable

    /**
     * Each collector rereads all three current values, so the result does not depend on which
     * source emitted last.
     */
    init {
        // Initialisation starts with coroutine on Default Dispatcher
        val scope = CoroutineScope(Dispatchers.Default)

        // This scope is never cancelled, so the collectors run for as long as the object exists.
        scope.launch {
            BetaModeRepository.isBetaMode().collect {
                Log.crashLog(TAG, "isBetaMode $it")

                // Beta mode decides which available version is compared
                updateIsAvailable()
            }
        }

        scope.launch {
            MelomaniaDevice.firmwareVersion.collect {
                Log.crashLog(TAG, "firmwareVersion $it")
                updateIsAvailable()
            }
        }

        scope.launch {
            UpgradeInfoRepository.upgradeInfo.collect {
                Log.crashLog(TAG, "upgradeInfo $it")
                updateIsAvailable()
            }
        }
    }

    /**
     * State update functionality
     *
     * Checks conditions and updates state value
     */
    internal fun updateIsAvailable(){
        val firmwareVersion = MelomaniaDevice.firmwareVersion.value
        val betaMode = BetaModeRepository.isBetaMode().value

        // Beta mode decides whether the beta or the regular offered version is compared.
        val offeredVersion = when(betaMode){
            true -> UpgradeInfoRepository.upgradeInfo.value.versionBeta
            false -> UpgradeInfoRepository.upgradeInfo.value.version
        }

        // This checks only that the versions differ, not which is newer; a null on either side
        // gives false.
        _isAvailable.value = (
                firmwareVersion != null &&
                        offeredVersion != null &&
                        firmwareVersion != offeredVersion)

        Log.crashLog(TAG, "updateIsAvailable ${_isAvailable.value} $firmwareVersion $offeredVersion")
    }

    override fun get(): StateFlow<Boolean> = isAvailable
}
