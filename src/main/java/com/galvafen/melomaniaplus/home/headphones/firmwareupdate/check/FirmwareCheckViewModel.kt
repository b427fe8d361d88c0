/*
 * Builds one firmware-check screen state from several independent sources: upgrade availability,
 * the newest firmware, release-notes info, beta mode, the headset's firmware version and its
 * battery levels. Each monitor collects one flow and passes its values to an update method. Every
 * update method copies a single field into the shared _viewState, so emissions from different
 * sources never overwrite each other's fields.
 */
package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.check

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galvafen.melomaniaplus.data.betamode.BetaModeRepository
import com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.UpgradeInfoRepository
import com.galvafen.melomaniaplus.data.upgrades.usecases.GetAvailableFirmwareUseCase
import com.galvafen.melomaniaplus.data.upgrades.usecases.GetIsUpgradeAvailableUseCase
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FirmwareCheckViewModel : ViewModel(), IFirmwareCheckViewModel {
    // Constants =======================================================================================================
    companion object {
        const val TAG = "FirmwareCheckViewModel"
        const val MIN_BATTERY = 15
    }
    // ViewStates  =====================================================================================================
    private val _viewState = MutableStateFlow(FirmwareCheckViewState())
    /**
     * Read-only view for the UI; only this class writes through _viewState.
     */
    val viewState: StateFlow<FirmwareCheckViewState> = _viewState

    //init  ============================================================================================================
    init {
        // Each monitor launches its own coroutine in viewModelScope, so all collections run side
        // by side and stop when the ViewModel is cleared.
        monitorIsUpgradeAvailable()
        monitorAvailableFirmware()
        monitorUpgradeInfo()
        monitorBetaFirmware()
        monitorDevice()
        monitorBatteryLevels()
    }

    // Monitors ========================================================================================================
    private fun monitorBetaFirmware(){
        viewModelScope.launch {
            // The emitted value is ignored because updateReleaseNotesUrl reads the current value
            // of both this flow and the upgrade info, so a change in either one gives a URL
            // consistent with both.
            BetaModeRepository.isBetaMode().collect{
                updateReleaseNotesUrl()

            }
        }
    }

    private fun monitorUpgradeInfo(){
        viewModelScope.launch {
            // Same recomputation as for beta mode, triggered by new upgrade info.
            UpgradeInfoRepository.upgradeInfo.collect{
                updateReleaseNotesUrl()
            }
        }
    }

    private fun monitorAvailableFirmware() {
        viewModelScope.launch {
            GetAvailableFirmwareUseCase.get().collect { updateAvailableFirmware(it) }
        }
    }

    private fun monitorDevice() {
        viewModelScope.launch {
            MelomaniaDevice.firmwareVersion.collect { updateCurrentFirmware(it) }
        }
    }

    private fun monitorIsUpgradeAvailable() {
        viewModelScope.launch {
            GetIsUpgradeAvailableUseCase.get().collect { updateIsUpdateAvailable(it) }
        }
    }

    private fun monitorBatteryLevels(){
        viewModelScope.launch {
            MelomaniaDevice.batteryState.collect{
                val isLow =if(MelomaniaDevice.isEarbuds()){
                    // Elvis binds tighter than <, so a null state or missing percentage counts as
                    // 0 and reads as low; with right 40 and left 10, left is under 15 and the
                    // result is low.
                    it?.rightPercent?: 0 < MIN_BATTERY || it?.leftPercent?: 0 < MIN_BATTERY
                }else{
                    // Devices that are not earbuds are judged by leftPercent alone.
                    it?.leftPercent?: 0 < MIN_BATTERY
                }
                updateIsLowBattery(isLow)
            }
        }
    }

    // Update ViewStates ===============================================================================================
    fun updateReleaseNotesUrl() {
        val url =
            if (BetaModeRepository.isBetaMode().value) UpgradeInfoRepository.upgradeInfo.value.releaseNotesUrlBeta
            else UpgradeInfoRepository.upgradeInfo.value.releaseNotesUrl
        // update applies the copy atomically, keeping all other fields.
        _viewState.update { it.copy(releaseNotesUrl = url) }
    }

    fun updateCurrentFirmware(version: String?) {
        _viewState.update { it.copy(currentFirmware = version) }
    }

    fun updateAvailableFirmware(version: String?) {
        _viewState.update { it.copy(availableFirmware = version) }
    }

    fun updateIsUpdateAvailable(isAvailable: Boolean) {
        _viewState.update { it.copy(isUpdateAvailable = isAvailable) }
    }

    fun updateIsLowBattery(isLow: Boolean) {
        _viewState.update { it.copy(isLowBattery = isLow) }
    }
}
