/*
 * Holds the equaliser screen's toolbar, edit-mode and save-button state, and turns user events
 * into device or preset-repository calls. The init block starts four collectors on viewModelScope
 * for custom presets, device presets, device eq info and the connected device. Their changes come
 * back as state updates or posted effects, not through the event handlers. Lasting flags live in
 * _state, while slider, preset-list, chip and dialog actions are one-off effects. The plain
 * isEditMode field is shared by handlers and collectors, and it decides which toolbar icon shows
 * and whether chip updates are sent.
 */
package com.galvafen.melomaniaplus.home.headphones.eq.viewmodel

import androidx.lifecycle.viewModelScope
import com.galvafen.melomaniaplus.common.MVIViewModel
import com.galvafen.melomaniaplus.data.customeq.CustomEqRepository
import com.galvafen.melomaniaplus.extensions.SharedFlowExtensions.getCurrent
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class EqViewModel : MVIViewModel<EqViewState, EqEvents, EqEffects>() {

    companion object {
        const val TAG = "EqViewModel"
    }

    // Must be initialised before the monitors start, as their collectors update it.
    private val _state = MutableStateFlow(EqViewState())

    init {
        monitorCustomEq()
        monitorEqPresets()
        monitorEqInfo()
        monitorConnectedDevice()
    }

    override val state: StateFlow<EqViewState>
        get() = _state
    /**
     * Set on delete click and cleared by tick, dismiss or disconnection; while true, chip updates
     * are skipped and the tick icon replaces the delete icon.
     */
    internal var isEditMode = false

    /**
     * Re-sends the sliders from the latest device eq info without waiting for the flow to emit
     * again.
     */
    fun refresh() {
        postEffect(EqEffects.UpdateSliders(MelomaniaDevice.eqInfo.getCurrent()))
    }

    override fun handleEvent(event: EqEvents) = when (event) {
        EqEvents.OnDeleteClicked -> onDeleteClicked()
        EqEvents.OnDismissClicked -> cancelEditModeAndDismiss()
        EqEvents.OnTickClicked -> cancelEditMode()
        EqEvents.OnSaveClicked -> handleSaveClicked()
        is EqEvents.EqSetPreset -> MelomaniaDevice.setEqPreset(event.eqPreset)
        is EqEvents.EqRemovePreset -> CustomEqRepository.removePreset(event.eqPreset)
        is EqEvents.EqSetGainForBand -> MelomaniaDevice.setGainForBand(event.band, event.gain)
    }

    private fun monitorConnectedDevice() {
        viewModelScope.launch {
            MelomaniaDevice.connectedDevice.collect {
                // A null device means disconnection, which leaves edit mode and closes the screen.
                if (it == null) {
                    cancelEditModeAndDismiss()
                }
            }
        }
    }

    internal fun cancelEditModeAndDismiss() {
        cancelEditMode()
        postEffect(EqEffects.Dismiss)
    }

    private fun monitorCustomEq() {
        viewModelScope.launch {
            CustomEqRepository.eqInfo.collect {
                updateToolbarIcons()
            }
        }
    }

    private fun monitorEqInfo() {
        viewModelScope.launch {
            MelomaniaDevice.eqInfo.collect {
                postEffect(EqEffects.UpdateSliders(it))
                updateCheckedChip()
                // Saving is allowed only when no preset is applied, that is, for custom gains;
                // null eq info also enables it.
                updateSaveButtonEnabled(enable = it?.eqPreset == null)
            }
        }
    }

    private fun monitorEqPresets() {
        viewModelScope.launch {
            MelomaniaDevice.eqPresets.collect {
                postEffect(EqEffects.UpdatePresets(isEditMode))
                updateCheckedChip()
                // This flow carries presets only, so the save state is read from the current eq
                // info.
                val current = MelomaniaDevice.eqInfo.getCurrent()
                updateSaveButtonEnabled(enable = current?.eqPreset == null)
            }
        }
    }

    internal fun updateCheckedChip() {
        if (!isEditMode) {
            postEffect(EqEffects.UpdateCheckedChip)
        }
    }

    internal fun updateToolbarIcons() {
        // Treat any failure as if there are no presets.
        val presetsSize = try {
            CustomEqRepository.eqInfo.getCurrent()?.presets?.size ?: 0
        } catch (ex: Exception) {
            0
        }
        // With two saved presets outside edit mode, delete shows and tick hides; in edit mode the
        // reverse holds whatever the count.
        updateShowDeleteIcon(!isEditMode && presetsSize > 0)
        updateShowTickIcon(isEditMode)
    }

    private fun onDeleteClicked() {
        isEditMode = true
        updateToolbarIcons()
        updateShowEditMode(true)
        // Save stays disabled while editing; cancelEditMode recomputes it from the device eq info.
        updateSaveButtonEnabled(enable = false)
    }

    private fun cancelEditMode() {
        isEditMode = false
        updateToolbarIcons()
        updateShowEditMode(false)
        updateSaveButtonEnabled(enable = MelomaniaDevice.eqInfo.getCurrent()?.eqPreset == null)
    }

    private fun handleSaveClicked() {
        if (CustomEqRepository.isAllowedToSave(MelomaniaDevice.deviceType)) {
            postEffect(EqEffects.EqShowSavePreset)
        } else {
            postEffect(EqEffects.EqShowLimitExceeded)
        }
    }

    private fun updateShowDeleteIcon(show: Boolean) {
        _state.update { it.copy(showDeleteIcon = show) }
    }

    private fun updateShowTickIcon(show: Boolean) {
        _state.update { it.copy(showTickIcon = show) }
    }

    private fun updateShowEditMode(show: Boolean) {
        _state.update { it.copy(showEditMode = show) }
    }

    internal fun updateSaveButtonEnabled(enable: Boolean) {
        _state.update { it.copy(saveButtonEnabled = enable) }
    }
}
