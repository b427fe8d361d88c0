/*
 * Connects a GAIA 3 headset to the app's shared device-state model in HardwareDeviceData. Setter
 * overrides either send a command through the custom API or hand the change to a repository for
 * gestures, EQ or audio curation. Values flow back the other way. Coroutines launched at
 * construction collect repository flows and feed each value into the base class's update methods.
 * The connection flow drives refreshing. A non-null device triggers, after a short delay, a
 * refresh of every repository. A null device resets only the custom-info repository.
 */
package com.galvafen.melomaniaplus.devices.gaia3

import android.content.Context
import com.galvafen.melomaniaplus.devices.HardwareDeviceData
import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.AudioCurationRepository
import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.ANCMode
import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.AudioCurationInfo
import com.galvafen.melomaniaplus.devices.gaia3.battery.BatteryRepository
import com.galvafen.melomaniaplus.devices.gaia3.connection.Gaia3Connection
import com.galvafen.melomaniaplus.devices.gaia3.customapi.Gaia3CustomApi
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AmbientNoiseAction
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ApiLevel
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.devices.gaia3.custominfo.CustomInfoRepository
import com.galvafen.melomaniaplus.devices.gaia3.deviceInfo.DeviceInfoRepository
import com.galvafen.melomaniaplus.devices.gaia3.eq.EqRepository
import com.galvafen.melomaniaplus.devices.gaia3.gestures.GesturesRepository
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode
import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Gaia3Device(context: Context) : HardwareDeviceData() {
    val customApi = Gaia3CustomApi()
    val gaia3Connection = Gaia3Connection(context)
    /**
     * Every monitor below launches into this one scope. On the Default dispatcher, the base-class
     * update calls run on background threads, not the main thread.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Default)
    /**
     * This is the only repository built with the custom API instance. The other five are
     * constructed without arguments.
     */
    private val customInfoRepository = CustomInfoRepository(customApi)
    private val deviceInfoRepository = DeviceInfoRepository()
    private val batteryRepository = BatteryRepository()
    private val gesturesRepository = GesturesRepository()
    private val audioCurationRepository = AudioCurationRepository()
    private val eqRepository = EqRepository()

    /**
     * Each monitor only launches a coroutine and returns at once. Collection therefore starts
     * asynchronously, and the order of these calls does not fix the order in which the collectors
     * begin.
     */
    init {
        monitorAudioCurationInfo()
        monitorEqBands()
        monitorCustomInfo()
        monitorDeviceInfo()
        monitorGestures()
        monitorConnectionState()
        monitorSupportedGestures()
        monitorEnabledGestures()
        monitorAmbientNoiseToggleOptions()
    }

    /**
     * Splits a total in seconds into hours, minutes and seconds with integer division and
     * remainder. For example, 3725 becomes 1 h, 2 min, 5 s, and 5400 becomes 1 h, 30 min, 0 s.
     * Kotlin truncates toward zero, so a negative total such as -90 gives 0, -1, -30.
     */
    override fun setAutoPowerDownTimeout(seconds: Int) {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secondsLeft = seconds % 60
        customApi.send(Commands.SetAutoPowerDownTimeout(hours, minutes, secondsLeft))
    }

    override fun setGestureControlOnOff(gesture: Gesture, enable: Boolean) {
        customApi.send(Commands.SetGestureControlOnOff(gesture, enable))
    }

    override fun setGestureConfig(gesture: QTILGestures, config: Set<Configuration>) {
        // Each configuration is logged as touchpad:context:action, for example one entry per tap
        // slot.
        Log.d(TAG, "setGestureConfig $gesture ${config.map { "${it.touchpad}:${it.context}:${it.action}" }}")
        gesturesRepository.setGestureConfigurations(gesture, config)
    }

    override fun resetGestureConfig() {
        Log.d(TAG, "resetGestureConfig")
        gesturesRepository.resetToDefaults()
    }

    override fun setGamingMode(enable: Boolean) {
        customApi.send(Commands.SetGamingMode(enable))
    }

    override fun setFindHeadphonesAlert(enable: Boolean) {
        customApi.send(Commands.SetFindHeadphonesAlert(enable))
    }

    override fun setLoudness(enable: Boolean) {
        customApi.send(Commands.SetLoudness(enable))
    }

    override fun setLanguage(language: Language) {
        customApi.send(Commands.SetLanguage(language))
    }

    override fun setProximityMode(enable: Boolean) {
        customApi.send(Commands.SetProximityMode(enable))
    }

    override fun setMonoMode(enable: Boolean) {
        customApi.send(Commands.SetMonoMode(enable))
    }

    override fun setSleepMode(enable: Boolean) {
        customApi.send(Commands.SetSleepMode(enable))
    }

    /**
     * The command carries the numeric value of the converted ANC mode. The repository is then
     * updated directly, regardless of any reply from the device.
     */
    override fun setAmbientNoiseMode(mode: AmbientNoiseMode) {
        customApi.send(Commands.SetAmbientNoiseMode(mode.toANCMode().value))
        audioCurationRepository.setAmbientNoiseMode(mode)
    }

    /**
     * The option list is passed to the command as given, with no checks on length or values here.
     */
    override fun setAmbientNoiseToggleOptions(options: List<Int>) {
        customApi.send(Commands.SetAmbientNoiseToggleOptions(options))
    }

    override fun switchAmbientNoiseMode(action: AmbientNoiseAction) {
        customApi.send(Commands.SwitchAmbientNoiseMode(action))
    }

    /**
     * EQ changes go through the repository, not the custom API. The resulting bands come back
     * through monitorEqBands.
     */
    override fun selectPreset(preset: EqPreset) {
        eqRepository.selectPreset(preset)
    }

    override fun setGainForBand(band: Int, gain: Float) {
        eqRepository.setGain(band, gain)
    }

    /**
     * Runs for every emission of connectedDevice.
     */
    private fun monitorConnectionState() {
        scope.launch {
            gaia3Connection.connectedDevice
                .collect { device ->
                    if (device == null) {
                        customInfoRepository.resetData()
                        return@collect
                    }
                    // Each non-null emission suspends this collector for 500 ms, then refreshes
                    // all six repositories in the order listed.
                    delay(500)
                    customInfoRepository.refreshData()
                    deviceInfoRepository.refreshData()
                    batteryRepository.refreshData()
                    gesturesRepository.refreshData()
                    audioCurationRepository.refreshData()
                    eqRepository.refreshData()
                }
        }
    }

    /**
     * This uses an expression body, so it returns the launched Job, which init discards. The same
     * applies to the next two monitors.
     */
    private fun monitorSupportedGestures() = scope.launch {
        customInfoRepository.supportedGestures
            .collect { supportedGestures ->
                updateSupportedGestures(supportedGestures)
            }
    }

    private fun monitorEnabledGestures() = scope.launch {
        customInfoRepository.enabledGestures
            .collect { enabledGestures ->
                updateEnabledGestures(enabledGestures)
            }
    }

    private fun monitorAmbientNoiseToggleOptions() = scope.launch {
        customInfoRepository.ambientNoiseToggleOptions
            .collect { options ->
                updateAmbientNoiseToggleOptions(options)
            }
    }

    private fun monitorCustomInfo() {
        scope.launch {
            customInfoRepository.customInfo
                .collect { customInfo ->
                    updateApiLevel(customInfo.apiLevel ?: ApiLevel(0, 0))
                    updateVariant(customInfo.variant)
                    updateCurrentLanguage(customInfo.language)
                    updateGamingMode(customInfo.gamingMode)
                    updateProximityMode(customInfo.proximityMode)
                    updateMonoMode(customInfo.monoMode)
                    updateSleepMode(customInfo.sleepMode)
                    updateLoudness(customInfo.loudness)
                    updateCurrentCodec(customInfo.currentCodec)
                    // Only the left entry of audioModes is forwarded. If audioModes is null, null
                    // is passed.
                    updateAudioMode(customInfo.audioModes?.left)
                    updateFindHeadphonesAlert(customInfo.findHeadphonesAlert)
                    updateBatteryState(customInfo.batteryState)
                    updateAutoPowerDownTimeout(customInfo.autoPowerDownTimeout)
                    // When ambientNoiseMode is non-null, its raw value is converted to an Int and
                    // then to an ANCMode. The enabled flag is true for every mode except OFF. For
                    // example, an OFF value yields AudioCurationInfo(false, OFF).
                    customInfo.ambientNoiseMode?.let {
                        val ambientNoiseMode = ANCMode.from(it.toInt())
                        Log.d(TAG, "ambientNoiseMode $it ($ambientNoiseMode)")
                        // monitorAudioCurationInfo also calls this update, so the state shows
                        // whichever of the two sources emitted last.
                        updateAudioCurationInfo(
                            AudioCurationInfo(
                                ambientNoiseMode != ANCMode.OFF,
                                ambientNoiseMode,
                            ),
                        )
                    }
                }
        }
    }

    private fun monitorDeviceInfo() {
        scope.launch {
            // Only the application version and serial number are forwarded from each
            // device-information value.
            deviceInfoRepository.deviceInformation
                .collect { info ->
                    updateFirmwareVersion(info.applicationVersion)
                    updateSerialNumber(info.serialNumber)
                }
        }
    }

    private fun monitorAudioCurationInfo() {
        scope.launch {
            audioCurationRepository.audioCurationInfo
                .collect { audioCurationInfo ->
                    updateAudioCurationInfo(audioCurationInfo)
                }
        }
    }

    private fun monitorEqBands() {
        scope.launch {
            eqRepository.eqBands
                .collect { bands ->
                    Log.d(TAG, "BANDS ${bands?.map { it.gain }}")
                    updateEqBands(bands)
                }
        }
    }

    private fun monitorGestures() {
        // Calling collect suspends until its flow completes. Each gesture flow therefore gets its
        // own coroutine, so all five are collected at the same time rather than one after another.
        scope.launch {
            gesturesRepository.isSupported
                .collect { isSupported ->
                    Log.d(TAG, "gesturesRepository.isSupported ${isSupported}")
                    // This tells the base class whether gesture configuration is available.
                    updateIsGestureConfiguration(isSupported)
                }
        }
        scope.launch {
            gesturesRepository.singleTapConfig
                .collect { config ->
                    Log.d(TAG, "singleTapConfig ${config?.map { "${it.touchpad}:${it.context}:${it.action}" }}")
                    updateGestureConfig1Tap(config)
                }
        }
        scope.launch {
            gesturesRepository.doubleTapConfig
                .collect { config ->
                    Log.d(TAG, "doubleTapConfig ${config?.map { "${it.touchpad}:${it.context}:${it.action}" }}")
                    updateGestureConfig2Tap(config)
                }
        }
        scope.launch {
            gesturesRepository.tripleTapConfig
                .collect { config ->
                    Log.d(TAG, "tripleTapConfig ${config?.map { "${it.touchpad}:${it.context}:${it.action}" }}")
                    updateGestureConfig3Tap(config)
                }
        }
        scope.launch {
            gesturesRepository.longPressConfig
                .collect { config ->
                    Log.d(TAG, "longPressConfig ${config?.map { "${it.touchpad}:${it.context}:${it.action}" }}")
                    updateGestureConfigLongPress(config)
                }
        }
    }

    companion object {
        /**
         * This tag is shared by every Log.d call in this class.
         */
        const val TAG = "Gaia3Device"
    }
}
