/*
 * Keeps the inherited headset data store filled by sending a fixed series of query commands
 * through the custom API and turning each typed reply into the matching update call. The
 * constructor starts one long-running collector on the response flow. refreshData clears the
 * stored values and then queues the query list, pausing between sends. Replies are matched by
 * their type, not by send order, so they may arrive in any order. The API level reply also
 * triggers follow-up queries that only go out from certain levels up. All coroutines run in one
 * scope on the default dispatcher, and nothing in this class cancels it.
 */
package com.galvafen.melomaniaplus.devices.gaia3.custominfo

import com.galvafen.melomaniaplus.devices.gaia3.customapi.Gaia3CustomApi
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ApiLevel
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AudioModes
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.BluetoothAddresses
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.FirmwareVersions
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.LeftRightBalance
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Responses
import com.galvafen.melomaniaplus.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Custom Info Repository.
 *
 * Provides data from CAS-specific services like variant, API versions and model information.
 */
class CustomInfoRepository(
    private val customApi: Gaia3CustomApi
) : CustomInfoRepositoryData() {
    /**
     * This scope owns the response collector and every send loop. Since it is never cancelled
     * here, those coroutines keep running for as long as they have work, independent of any
     * caller's lifecycle.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * These are the queries sent on every refresh, in this order. Level-dependent queries are not
     * in this list; they are sent only after a GetApiLevel reply arrives.
     */
    private val commandsList = listOf(
        Commands.GetVariant,
        Commands.GetApiLevel,
        Commands.GetManufacturer,
        Commands.GetModel,
        Commands.GetBatteryState,
        Commands.GetFirmwareVersions,
        Commands.GetBluetoothAddresses,
        Commands.GetLanguage,
        Commands.GetAutoPowerDownTimeout,
        Commands.GetLeftRightBalance,
        Commands.GetFindHeadphonesAlert,
        Commands.GetAmbientNoiseMode,
        Commands.GetGamingMode,
        Commands.GetFlightMode,
        Commands.GetAudioMode,
        Commands.GetProximityMode,
        Commands.GetMonoMode,
        Commands.GetSleepMode,
        Commands.GetEnabledCodecs,
        Commands.GetAvailableCodecs,
        Commands.GetCurrentCodec,
        Commands.GetSupportedGestureControls,
        Commands.GetGestureControlsOnOff,
    )

    /**
     * Collection is started at construction, before any caller can invoke refreshData, so the
     * collector is already running when the first refresh sends its queries.
     */
    init {
        monitorApiResponses()
    }

    override fun refreshData() {
        // resetData runs before the sends so values from an earlier refresh are cleared first.
        // Replies to an earlier refresh that are still in flight can still arrive after the reset
        // and be stored.
        scope.launch {
            resetData()
            sendCommands(commandsList)
        }
    }

    private fun sendCommands(commands: List<Commands>) {
        // Each call launches its own coroutine and returns at once. Two calls therefore run their
        // loops concurrently, and their sends interleave, for example the level-dependent
        // follow-ups mixed into the main list.
        scope.launch {
            commands.forEach { command ->
                customApi.send(command)
                // The pause comes after every send, including the last one. The 23-command refresh
                // list therefore takes about 23 × 100 ms = 2.3 s to queue.
                delay(DELAY_MS)
            }
        }
    }

    /**
     * Monitor API responses and update the data.
     */
    private fun monitorApiResponses() {
        scope.launch {
            // collect suspends for as long as the flow keeps emitting. Responses are handled one
            // at a time, so an update call that blocks holds back every later response.
            customApi.responses.collect { response ->
                if (response !is Responses.DebugResponse && response !is Responses.DebugTxPacket) {
                   // Debug responses and transmitted-packet echoes are left out of this log; every
                   // other response is logged before it is dispatched.
                   Log.d(TAG, "RX $response")
                }

                when (response) {
                    is Responses.GetVariantResponse -> {
                        updateVariant(response.variant)
                    }
                    is Responses.GetApiLevelResponse -> {
                        Log.d(TAG, "API ${response.apiLevel}")
                        updateApiLevel(response.apiLevel)

                        // This relies on ApiLevel ordering through its comparison operator. For
                        // example, a device reporting 1.14 passes both checks and gets two
                        // follow-up queries. A level from 1.9 up to but not including 1.14 gets
                        // only the toggle-options query.
                        if (response.apiLevel >= ApiLevel(1, 9)) {
                            // If API 1.9 or higher
                            Log.d(TAG, "SEND commands (API >= 1.11)")
                            // Each follow-up goes through sendCommands, so it runs in its own
                            // coroutine alongside any refresh loop still sending.
                            sendCommands(
                                listOf(
                                    Commands.GetAmbientNoiseToggleOptions,
                                )
                            )
                        }

                        if (response.apiLevel >= ApiLevel(1, 14)) {
                            // If API 1.14 or higher
                            Log.d(TAG, "SEND commands (API >= 1.14)")
                            sendCommands(
                                listOf(
                                    Commands.GetLoudness,
                                )
                            )
                        }
                    }
                    is Responses.GetManufacturerResponse -> {
                        updateManufacturer(response.manufacturer)
                    }
                    is Responses.GetModelResponse -> {
                        updateModel(response.model)
                    }
                    is Responses.GetBatteryStateResponse -> {
                        updateBatteryState(response.state)
                    }
                    is Responses.GetFirmwareVersionsResponse -> {
                        updateFirmwareVersions(FirmwareVersions(response.left, response.right))
                    }
                    is Responses.GetBluetoothAddressesResponse -> {
                        updateBluetoothAddresses(
                            BluetoothAddresses(
                                master = response.master,
                                slave = response.slave
                            )
                        )
                    }
                    is Responses.GetLanguageResponse -> {
                        updateLanguage(response.language)
                    }
                    is Responses.GetAutoPowerDownTimeoutResponse -> {
                        // The stored timeout is in total seconds. For example, 1 h 30 min 15 s
                        // gives 3600 + 1800 + 15 = 5415.
                        updateAutoPowerDownTimeout(
                            (response.hours * 3600 + response.minutes * 60 + response.seconds)
                        )
                    }
                    is Responses.GetLeftRightBalance -> {
                        updateLeftRightBalance(
                            LeftRightBalance(response.isLeft, response.percent)
                        )
                    }
                    is Responses.GetFindHeadphonesAlert -> {
                        updateFindHeadphonesAlert(response.enable)
                    }
                    is Responses.GetAmbientNoiseModeResponse -> {
                        updateAmbientNoiseMode(response.mode)
                    }
                    is Responses.GetAmbientNoiseToggleOptionsResponse -> {
                        updateAmbientNoiseToggleOptions(response.options)
                    }
                    is Responses.SetAmbientNoiseModeResponse -> {
                        // The Set replies for the ambient noise mode and the toggle options write
                        // to the same stored values as the matching Get replies, so a confirmed
                        // change updates the same state.
                        updateAmbientNoiseMode(mode = response.mode)
                    }
                    is Responses.SetAmbientNoiseToggleOptionsResponse -> {
                        updateAmbientNoiseToggleOptions(response.options)
                    }
                    is Responses.SwitchAmbientNoiseModeResponse -> {}
                    is Responses.GetGamingModeResponse -> {
                        updateGamingMode(response.enable)
                    }
                    is Responses.GetFlightModeResponse -> {
                        updateFlightMode(response.enable)
                    }
                    is Responses.GetAudioModeResponse -> {
                        updateAudioModes(
                            AudioModes(
                                left = response.left,
                                right = response.right
                            )
                        )
                    }
                    is Responses.GetProximityModeResponse -> {
                        updateProximityMode(response.enable)
                    }
                    is Responses.GetMonoModeResponse -> {
                        updateMonoMode(response.enable)
                    }
                    is Responses.GetSleepModeResponse -> {
                        updateSleepMode(response.enable)
                    }
                    is Responses.GetGestureControlsOnOff -> {
                        // Enabled and supported gestures are kept in separate stored lists, which
                        // back the enabledGestures and supportedGestures flows.
                        updateEnabledGestures(gestures = response.gestures)
                    }
                    is Responses.GetSupportedGestureControls -> {
                        updateSupportedGestures(gestures = response.gestures)
                    }
                    is Responses.GetLoudnessResponse -> {
                        // Loudness is only queried on devices at API level 1.14 or higher, so on
                        // lower levels this branch is not reached by this class's own queries.
                        updateLoudness(response.enable)
                    }
                    is Responses.GetEnabledCodecsResponse -> {
                        updateEnabledCodecs(response.codecs)
                    }
                    is Responses.GetAvailableCodecsResponse -> {
                        updateAvailableCodecs(response.codecs)
                    }
                    is Responses.GetCurrentCodecResponse -> {
                        updateCurrentCodec(response.codec)
                    }
                    is Responses.DebugResponse -> {}
                    is Responses.DebugTxPacket -> {}
                    else -> {
                        // Other responses are ignored
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is the spacing, in milliseconds, between consecutive sends within one sendCommands
         * call.
         */
        private const val DELAY_MS = 100L

        private const val TAG = "CustomInfoRepository"
    }
}
