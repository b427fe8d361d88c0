/*
 * Acts as the app-wide singleton that connects one Gaia3Device and one Gaia3Discovery to the
 * shared state held by MelomaniaDeviceData. init must run first: it creates both lateinit objects
 * and then launches long-lived coroutines on a Default-dispatcher scope. Those coroutines collect
 * device flows and push results into the base class through its update methods. The setter
 * overrides forward user commands straight to gaia3Device. The internal helpers derive the EQ
 * preset, the preset list, the languages and the config info by matching remote config entries
 * against the connected device's type.
 */
package com.galvafen.melomaniaplus.melomaniadevice

import android.content.Context
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.data.config.remoteconfig.model.DeviceInfo
import com.galvafen.melomaniaplus.data.customeq.CustomEqRepository
import com.galvafen.melomaniaplus.devices.gaia3.Gaia3Device
import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.ANCMode
import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.AudioCurationInfo
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AmbientNoiseAction
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.devices.gaia3.discovery.Gaia3Discovery
import com.galvafen.melomaniaplus.devices.gaia3.upgrade.UpgradeRepository
import com.galvafen.melomaniaplus.extensions.SharedFlowExtensions.getCurrent
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqBand
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqInfo
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode
import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.galvafen.melomaniaplus.melomaniadevice.monitorAudioMode as watchAudioMode
import com.galvafen.melomaniaplus.melomaniadevice.monitorAutoPowerDownTimeout as watchAutoPowerDownTimeout
import com.galvafen.melomaniaplus.melomaniadevice.monitorBatteryState as watchBatteryState
import com.galvafen.melomaniaplus.melomaniadevice.monitorConnection as watchConnection
import com.galvafen.melomaniaplus.melomaniadevice.monitorDeviceInfo as watchDeviceInfo
import com.galvafen.melomaniaplus.melomaniadevice.monitorDiscoveredDevices as watchDiscoveredDevices
import com.galvafen.melomaniaplus.melomaniadevice.monitorEqBands as watchEqBands
import com.galvafen.melomaniaplus.melomaniadevice.monitorEqInfo as watchEqInfo
import com.galvafen.melomaniaplus.melomaniadevice.monitorFindHeadphonesAlert as watchFindHeadphonesAlert
import com.galvafen.melomaniaplus.melomaniadevice.monitorGestures as watchGestures
import com.galvafen.melomaniaplus.melomaniadevice.IsGestureConfigurationMonitor.monitor as watchIsGestureConfiguration
import com.galvafen.melomaniaplus.melomaniadevice.GestureConfig1TapMonitor.monitor as watchGestureConfig1Tap
import com.galvafen.melomaniaplus.melomaniadevice.GestureConfig2TapMonitor.monitor as watchGestureConfig2Tap
import com.galvafen.melomaniaplus.melomaniadevice.GestureConfig3TapMonitor.monitor as watchGestureConfig3Tap
import com.galvafen.melomaniaplus.melomaniadevice.GestureConfigLongPressMonitor.monitor as watchGestureConfigLongPress

object MelomaniaDevice : MelomaniaDeviceData() {
    /**
     * Also used as the log tag by ApiLevelCollector.
     */
    const val TAG = "MelomaniaDevice"

    /**
     * Assigned only in init, so reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var gaia3Discovery: Gaia3Discovery

    lateinit var gaia3Device: Gaia3Device

    /**
     * One scope holds every monitor coroutine launched from init, and the Default dispatcher keeps
     * their collection off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Call this before any other member. Each call builds new device objects and launches another
     * full set of monitor coroutines on the same scope.
     */
    fun init(context: Context) {
        // Both objects are assigned before the monitors launch, because coroutines such as the
        // API-level and toggle-option monitors read gaia3Device's flows.
        gaia3Device = Gaia3Device(context)
        gaia3Discovery = Gaia3Discovery(context)
        UpgradeRepository.init(context)

        monitorConnection()
        monitorDiscoveredDevices()
        monitorApiLevel()
        monitorDeviceInfo()
        monitorEqInfo()
        monitorEqBands()
        monitorAudioMode()
        monitorFindHeadphonesAlert()
        monitorGestures()
        monitorBatteryState()
        monitorAutoPowerDownTimeout()
        monitorAmbientNoiseToggleOptions()
    }

    /**
     * Does nothing while a device is connected; a refresh is asked for only when connectedDevice
     * holds null.
     */
    override fun searchForDevices() {
        if (connectedDevice.value == null) {
            gaia3Discovery.refreshConnectedDevices()
        }
    }

    override fun setGamingMode(enable: Boolean) =
        gaia3Device.setGamingMode(enable = enable)

    override fun setFindHeadphonesAlert(enable: Boolean) =
        gaia3Device.setFindHeadphonesAlert(enable)

    override fun setLoudness(enable: Boolean) =
        gaia3Device.setLoudness(enable = enable)

    override fun switchAmbientNoiseMode(action: AmbientNoiseAction) =
        gaia3Device.switchAmbientNoiseMode(action = action)

    /**
     * Encodes the three flags as 1 or 0 in the order normal, noise cancelling, transparency; for
     * example true/false/true becomes [1, 0, 1]. monitorAmbientNoiseToggleOptions decodes by the
     * INDEX_ constants, so this order and those constants must agree.
     */
    override fun setAmbientNoiseToggleOptions(options: AmbientNoiseToggleOptions) {
        gaia3Device.setAmbientNoiseToggleOptions(
            listOf(
                if (options.normal) 1 else 0,
                if (options.noiseCancelling) 1 else 0,
                if (options.transparency) 1 else 0,
            )
        )
    }

    override fun setAutoPowerDownTimeout(seconds: Int) =
        gaia3Device.setAutoPowerDownTimeout(seconds = seconds)

    override fun setLanguage(language: Language) =
        gaia3Device.setLanguage(language = language)

    override fun setProximityMode(enable: Boolean) =
        gaia3Device.setProximityMode(enable = enable)

    override fun setMonoMode(enable: Boolean) =
        gaia3Device.setMonoMode(enable = enable)

    override fun setSleepMode(enable: Boolean) =
        gaia3Device.setSleepMode(enable = enable)

    override fun setAmbientNoiseMode(mode: AmbientNoiseMode) =
        gaia3Device.setAmbientNoiseMode(mode = mode)

    override fun setEqPreset(eqPreset: EqPreset) {
        Log.d(TAG, "setEqPreset $eqPreset")
        gaia3Device.selectPreset(preset = eqPreset)
    }

    override fun setGainForBand(band: Int, gain: Float) {
        Log.d(TAG, "setGainForBand $band $gain")
        gaia3Device.setGainForBand(band = band, gain = gain)
    }

    /**
     * Null whenever no device is connected.
     */
    override val deviceType: DeviceType? get() {
        return connectedDevice.value?.type
    }

    override fun isConnected(): Boolean = connectedDevice.value != null

    override fun setGestureControlOnOff(gesture: Gesture, enable: Boolean) =
        gaia3Device.setGestureControlOnOff(gesture = gesture, enable = enable)

    override fun setGestureConfig(gesture: QTILGestures, config: Set<Configuration>) =
        gaia3Device.setGestureConfig(gesture = gesture, config = config)

    override fun resetGestureConfig() =
        gaia3Device.resetGestureConfig()

    /**
     * Only the two P100 types count as headphones. Every other type counts as earbuds, and so does
     * a null type, which means this returns true while nothing is connected.
     */
    override fun isEarbuds(): Boolean {
        return when(deviceType) {
            DeviceType.MELOMANIA_P100,
            DeviceType.MELOMANIA_P100_SE -> false
            else -> true
        }
    }

    private fun monitorDeviceInfo() {
        scope.launch {
            watchDeviceInfo()
        }
    }

    /**
     * ApiLevelCollector logs each value and forwards it to updateApiLevel.
     */
    private fun monitorApiLevel() {
        scope.launch {
            gaia3Device.apiLevel.collect(ApiLevelCollector)
        }
    }

    /**
     * Each watcher runs in its own coroutine, so a watcher that stays suspended does not hold up
     * the others.
     */
    private fun monitorGestures() {
        scope.launch {
            watchGestures()
        }
        scope.launch {
            watchIsGestureConfiguration()
        }
        scope.launch {
            watchGestureConfig1Tap()
        }
        scope.launch {
            watchGestureConfig2Tap()
        }
        scope.launch {
            watchGestureConfig3Tap()
        }
        scope.launch {
            watchGestureConfigLongPress()
        }
    }

    private fun monitorEqBands() {
        scope.launch {
            watchEqBands()
        }
    }

    private fun monitorBatteryState() {
        scope.launch {
            watchBatteryState()
        }
    }

    private fun monitorAudioMode() {
        scope.launch {
            watchAudioMode()
        }
    }

    private fun monitorFindHeadphonesAlert() {
        scope.launch {
            watchFindHeadphonesAlert()
        }
    }

    private fun monitorAutoPowerDownTimeout() {
        scope.launch {
            watchAutoPowerDownTimeout()
        }
    }

    private fun monitorAmbientNoiseToggleOptions() {
        scope.launch {
            // Turns each raw list into options. A null list, or one with fewer than SIZE entries,
            // gives null. Otherwise each flag reads its INDEX_ position, and any nonzero value
            // counts as enabled, so a 2 also gives true.
            gaia3Device.ambientNoiseToggleOptions.collect { value ->
                val options = value
                    ?.takeIf { it.size >= AmbientNoiseToggleOptions.SIZE }
                    ?.run {
                        AmbientNoiseToggleOptions(
                            normal = this[AmbientNoiseToggleOptions.INDEX_NORMAL] != 0,
                            noiseCancelling = this[AmbientNoiseToggleOptions.INDEX_NOISE_CANCELLING] != 0,
                            transparency = this[AmbientNoiseToggleOptions.INDEX_TRANSPARENCY] != 0,
                        )
                    }

                // Runs for every emission, including the null case, so the stored options always
                // follow the latest raw value.
                updateAmbientNoiseToggleOptions(options)
            }
        }
    }

    /**
     * Returns the first known preset whose gain list equals the bands' gains element by element,
     * with the same length and order. Presets without bands are skipped. Floats are compared
     * exactly, so a gain of 3.0 against 3.01 finds no match. When bands is null, gains is null,
     * and no preset with bands can equal it, so the result is null.
     */
    private fun presetFromEqBands(bands: List<EqBand>?): EqPreset? {
        val gains = bands?.map { it.gain }

        return eqPresets.getCurrent()?.find { preset ->
            preset.bands != null && preset.bands?.map { it.gain } == gains
        }?.apply {
            // Logs the id only when a preset matched.
            Log.d(TAG, id.toString())
        }
    }

    private fun monitorDiscoveredDevices() {
        scope.launch {
            watchDiscoveredDevices()
        }
    }

    private fun monitorConnection() {
        scope.launch {
            watchConnection()
        }
    }

    private fun monitorEqInfo() {
        scope.launch {
            watchEqInfo()
        }
    }

    /**
     * Builds EqInfo from the device's current band list. The preset is whatever presetFromEqBands
     * matches, or null when the gains fit no known preset.
     */
    internal fun updateEqInfoForDevice() {
        gaia3Device.eqBands.getCurrent().run {
            updateEqInfo(
                EqInfo(
                    eqPreset = presetFromEqBands(this),
                    bands = this,
                )
            )
        }
    }

    /**
     * Rebuilds the preset list only when remote config has an entry for the connected type. Remote
     * presets come first, then the custom ones from CustomEqRepository for the same model, with
     * null entries dropped. Either source may add nothing.
     */
    internal fun updateEqPresetsForDevice() {
        getDeviceInfo()?.run {
            buildList {
                presets?.run(::addAll)
                CustomEqRepository.getEqInfo(DeviceType.from(model))?.presets?.filterNotNull()?.run(::addAll)
            }.run(MelomaniaDevice::updateEqPresets)
        }
    }

    /**
     * Looks up languages by the connected type; while disconnected, a null type is passed through
     * to the repository.
     */
    internal fun updateLanguagesForDevice() {
        updateLanguages(
            RemoteConfigRepository.getLanguages(
                deviceType = connectedDevice.value?.type,
            )
        )
    }

    /**
     * Config info is updated only when a matching DeviceInfo exists; otherwise nothing changes.
     */
    internal fun updateConfigInfoForDevice() {
        getDeviceInfo()?.run(MelomaniaDevice::updateConfigInfo)
    }

    /**
     * Returns the first entry whose model maps to the connected device's type, or null when remote
     * config or its deviceInfo list is absent, or when no entry matches.
     */
    private fun getDeviceInfo(): DeviceInfo? {
        return RemoteConfigRepository.remoteConfig?.deviceInfo?.find { deviceControlInfo ->
            DeviceType.from(deviceControlInfo.model) == connectedDevice.value?.type
        }
    }

    /**
     * Disabled or null info gives OFF whatever its mode, and a null mode also gives OFF. Every
     * other mode maps to the AmbientNoiseMode of the same name. The when has no else branch, so a
     * new ANCMode constant will not compile until it is mapped here.
     */
    internal fun getAmbientNoiseMode(info: AudioCurationInfo?): AmbientNoiseMode {
        if (info == null || !info.isEnabled) {
            return AmbientNoiseMode.OFF
        }

        return when(info.mode) {
            ANCMode.OFF, null -> AmbientNoiseMode.OFF
            ANCMode.ANC_HIGH -> AmbientNoiseMode.ANC_HIGH
            ANCMode.ANC_HIGH_OFF -> AmbientNoiseMode.ANC_HIGH_OFF
            ANCMode.ANC_MED -> AmbientNoiseMode.ANC_MED
            ANCMode.ANC_MED_OFF -> AmbientNoiseMode.ANC_MED_OFF
            ANCMode.ANC_LOW -> AmbientNoiseMode.ANC_LOW
            ANCMode.ANC_LOW_OFF -> AmbientNoiseMode.ANC_LOW_OFF
            ANCMode.TRANSPARENCY_LOW -> AmbientNoiseMode.TRANSPARENCY_LOW
            ANCMode.TRANSPARENCY_HIGH -> AmbientNoiseMode.TRANSPARENCY_HIGH
            ANCMode.TRANSPARENCY_VOICE_FOCUS -> AmbientNoiseMode.TRANSPARENCY_VOICE_FOCUS
        }
    }
}
