package com.galvafen.melomaniaplus.home.settings.viewmodel

import androidx.lifecycle.viewModelScope

import com.galvafen.melomaniaplus.common.MVIViewModel
import com.galvafen.melomaniaplus.data.betamode.BetaModeRepository
import com.galvafen.melomaniaplus.data.firmware.DismissedFirmwareRepository
import com.galvafen.melomaniaplus.data.warranty.ShowWarrantyRepository
import com.galvafen.melomaniaplus.util.SharedPrefs

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Turns settings-screen events into state and effects. betaMode in the state flow follows
 * BetaModeRepository through a collector started in init. A quick burst of taps on the app version
 * toggles beta mode, and a restore request resets the stored prompt flags.
 */
class AppSettingsViewModel :
    MVIViewModel<AppSettingsViewState, AppSettingsEvents, AppSettingsEffects>() {

    companion object {
        const val TAG = "AppSettingsViewModel"
        private const val BETA_MODE_TAP_COUNT = 7
        private const val COUNTDOWN_RESET_TIMEOUT_MS = 1000
    }

    private val _state = MutableStateFlow(AppSettingsViewState())
    override val state: StateFlow<AppSettingsViewState> = _state
    private var countdown = BETA_MODE_TAP_COUNT - 1
    /**
     * Starting at zero makes the first tap after launch count as slow.
     */
    private var lastClickTime: Long = 0

    init {
        monitorIsBetaMode()
    }

    override fun handleEvent(event: AppSettingsEvents) {
        when (event) {
            AppSettingsEvents.OnAppVersionClicked -> {
                onAppVersionClicked()
            }
            AppSettingsEvents.OnRestorePromptsClicked -> {
                onRestorePromptsClicked()
            }
        }
    }

    private fun monitorIsBetaMode() {
        viewModelScope.launch {
            BetaModeRepository.isBetaMode().collect {
                updateBetaMode(it)
            }
        }
    }

    /**
     * A tap more than 1000 ms after the previous tap sets the count back to 6. Each faster tap
     * lowers it by one, so seven taps in a row, each within a second of the last, reach zero. The
     * gap is checked between consecutive taps, not across the whole burst.
     */
    private fun onAppVersionClicked() {
        if ((System.currentTimeMillis() - lastClickTime) > COUNTDOWN_RESET_TIMEOUT_MS) {
            resetCountdown()
        } else if (--countdown == 0) {
            // This writes the opposite of the state's value to the repository and does not change
            // the state directly; the new value arrives through the collector.
            BetaModeRepository.setBetaMode(!_state.value.betaMode)
            resetCountdown()
        }
        lastClickTime = System.currentTimeMillis()
    }

    private fun onRestorePromptsClicked() {
        SharedPrefs.showOnboardingHint = true
        SharedPrefs.beforeUseSeenA100 = false
        SharedPrefs.beforeUseSeenM100 = false
        SharedPrefs.eulaAgreed = false
        ShowWarrantyRepository.setShowWarrantyCard(true)
        DismissedFirmwareRepository.setDismissedFirmware(null)
        postEffect(AppSettingsEffects.ShowPromptsRestored)
    }

    private fun resetCountdown() {
        countdown = BETA_MODE_TAP_COUNT - 1
    }

    internal fun updateBetaMode(betaMode: Boolean) {
        _state.update { it.copy(betaMode = betaMode) }
    }
}
