/*
 * Links the custom API test screen to MelomaniaDevice.gaia3Device's customApi. A Send event is
 * passed straight to customApi.send. A coroutine started at construction collects
 * customApi.responses for the view model's lifetime. Each response overwrites one of the three
 * text fields in the state flow, so the UI sees only the latest value of each, not a history.
 */
package com.galvafen.melomaniaplus.home.headphones.customapitest

import androidx.lifecycle.viewModelScope
import com.galvafen.melomaniaplus.common.MVIViewModel
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Responses
import com.galvafen.melomaniaplus.home.headphones.customapitest.model.CustomApiTestEffects
import com.galvafen.melomaniaplus.home.headphones.customapitest.model.CustomApiTestEvents
import com.galvafen.melomaniaplus.home.headphones.customapitest.model.CustomApiTestViewState
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CustomApiTestViewModel : MVIViewModel<CustomApiTestViewState, CustomApiTestEvents, CustomApiTestEffects>() {

    companion object {
        const val TAG = "CustomApiTestViewModel"
    }

    private val customApi = MelomaniaDevice.gaia3Device.customApi

    init {
        Log.d(TAG, "init")
        monitorApiResponses()
    }

    private val _state = MutableStateFlow(CustomApiTestViewState())
    override val state: StateFlow<CustomApiTestViewState>
        get() = _state

    override fun handleEvent(event: CustomApiTestEvents) {
        when (event) {
            is CustomApiTestEvents.Send -> customApi.send(event.command)
        }
    }
    private fun monitorApiResponses() {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled when the view model is cleared.
            // The two debug types fill the raw fields, and any other response is shown by its
            // toString text.
            customApi.responses.collect { resp ->
                when (resp) {
                    is Responses.DebugResponse -> updateRxRawText(resp.info)
                    is Responses.DebugTxPacket -> updateTxRawText(resp.info)
                    else -> updateRxFriendlyText(resp.toString())
                }
            }
        }
    }

    /**
     * update applies the copy atomically, so a concurrent change to another field is not lost.
     */
    private fun updateTxRawText(text: String?) {
        _state.update { it.copy(txRawText = text) }
    }

    private fun updateRxRawText(text: String?) {
        _state.update { it.copy(rxRawText = text) }
    }

    private fun updateRxFriendlyText(text: String?) {
        _state.update { it.copy(rxFriendlyText = text) }
    }
}
