/*
 * Holds the touch-controls screen state and turns UI events into device calls or one-shot effects
 * for the view. At construction the state gets a fixed supported-gesture list. A coroutine then
 * collects the device's enabled gestures and writes them into state after a 100 ms debounce.
 * handleEvent does one of three things: it forwards toggle and reset requests to MelomaniaDevice,
 * it records which side is selected, or it posts effects through postEffect that open or close the
 * reassign sheet and play the side-toggle sound.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel

import androidx.lifecycle.viewModelScope
import com.galvafen.melomaniaplus.common.MVIViewModel
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TouchControlsViewModel : MVIViewModel<TouchControlsViewState, TouchControlsEvents, TouchControlsEffects>() {

    /**
     * Backing mutable state that the public state exposes read-only; every write goes through
     * update, which reapplies the change if another write lands first.
     */
    private val _state = MutableStateFlow(TouchControlsViewState())
    override val state: StateFlow<TouchControlsViewState>
        get() = _state

    /**
     * This fixed list is written to supportedGestures once at construction and is not read from
     * the device.
     */
    private val defaultGestures = listOf(
        Gesture.PLAY_PAUSE,
        Gesture.NEXT_TRACK,
        Gesture.PREVIOUS_TRACK,
        Gesture.VOLUME_UP,
        Gesture.VOLUME_DOWN,
        Gesture.AMBIENT_NOISE_MODES,
        Gesture.VOICE_ASSISTANT,
        Gesture.ACCEPT_CALL,
        Gesture.END_CALL,
        Gesture.REJECT_CALL
    )

    /**
     * Supported gestures are set before collection starts, so the first state already has them
     * while enabledGestures stays null until the first debounced device emission.
     */
    init {
        updateSupportedGestures(defaultGestures)
        monitorEnabledGestures()
    }

    /**
     * Each event type has one branch, and an event matching none of them changes nothing.
     */
    override fun handleEvent(event: TouchControlsEvents) {
        if (event is TouchControlsEvents.CheckedChanges) {
            // Toggle enabled gesture
            MelomaniaDevice.setGestureControlOnOff(event.gesture, event.checked)
        } else if (event is TouchControlsEvents.OnGestureMoreClicks) {
            // For any clickable gestures, we pop the reassign page
            when (event.gesture) {
                // Only these four gestures open the reassign sheet; any other gesture value is
                // ignored because the when has no else branch.
                QTILGestures.TAP,
                QTILGestures.DOUBLE_TAP,
                QTILGestures.LONG_PRESS,
                QTILGestures.SWIPE_UP -> {
                    postEffect(TouchControlsEffects.ShowAssignAction(event.gesture))
                }
            }
        } else if (event == TouchControlsEvents.OnGestureResetClicks) {
            // Reset gesture config
            MelomaniaDevice.resetGestureConfig()
        } else if (event is TouchControlsEvents.OnGestureToggleClicks) {
            // Post to view layer to update selected button
            updateIsLeftSelected(event.isLeft)

            // Post a effect to view layer to play left/right toggle sounds
            postEffect(TouchControlsEffects.PlayLeftRightToggle(event.isLeft))
        } else if (event is TouchControlsEvents.OnGestureActionChecked) {
            // Dismiss bottom sheet
            postEffect(TouchControlsEffects.DismissAssignAction)
        }
    }

    /**
     * Collects for the life of viewModelScope. debounce(100) passes a list on only after 100 ms
     * with no newer value, so three toggles 30 ms apart give one state update carrying the last
     * list.
     */
    private fun monitorEnabledGestures() {
        viewModelScope.launch {
            MelomaniaDevice.enabledGestures
                .debounce(100)
                .collect {
                    updateEnabledGestures(it)
                }
        }
    }

    private fun updateSupportedGestures(supportedGestures: List<Gesture>) {
        _state.update { oldState ->
            oldState.copy(supportedGestures = supportedGestures)
        }
    }

    /**
     * Public, unlike the other setters, so code outside the collector can also replace the enabled
     * list; whichever write comes last is what the state holds.
     */
    fun updateEnabledGestures(enabledGestures: List<Gesture>) {
        _state.update { oldState ->
            oldState.copy(enabledGestures = enabledGestures)
        }
    }

    /**
     * Only records the selected side; handleEvent requests the matching toggle sound separately.
     */
    private fun updateIsLeftSelected(isLeft: Boolean) {
        _state.update { oldState ->
            oldState.copy(isLeftSelected = isLeft)
        }
    }

    companion object {
        const val TAG = "TouchControlsViewModel"
    }
}
