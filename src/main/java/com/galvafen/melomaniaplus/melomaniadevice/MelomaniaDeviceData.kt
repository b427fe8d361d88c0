/*
 * Holds the last known state of a connected headset as a set of observable flows. Each flow is
 * kept privately mutable and is exposed to observers through its read-only StateFlow or SharedFlow
 * type. Subclasses and code in the same module push new values in through the update methods. Each
 * update method writes one flow and touches nothing else, so no update depends on another having
 * run first. Most StateFlows start at null, so an observer sees null until the first matching
 * update, while the gesture lists, the gesture-configuration flag and the API level start from
 * non-null values and the two equaliser flows are SharedFlows with no starting value.
 */
package com.galvafen.melomaniaplus.melomaniadevice

import com.galvafen.melomaniaplus.data.config.remoteconfig.model.DeviceInfo
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ApiLevel
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AudioMode
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.BatteryState
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Codec
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqInfo
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@Suppress("unused")
abstract class MelomaniaDeviceData : IMelomaniaDevice {
    /**
     * The public getter returns this same instance typed as StateFlow, so collectors see every
     * value later written by updateConnectedDevice but cannot set one through that property.
     */
    private val _connectedDevice: MutableStateFlow<FoundDevice?> =
        MutableStateFlow(null)
    override val connectedDevice: StateFlow<FoundDevice?>
        get() = _connectedDevice

    /**
     * Nothing in this class links this flow to connectedDevice, since the two are written by
     * separate update methods and either can hold a device while the other is null.
     */
    private val _unsupportedDevice: MutableStateFlow<FoundDevice?> = MutableStateFlow(null)
    override val unsupportedDevice: StateFlow<FoundDevice?>
        get() = _unsupportedDevice

    private val _firmwareVersion: MutableStateFlow<String?> = MutableStateFlow(null)
    override val firmwareVersion: StateFlow<String?>
        get() = _firmwareVersion

    private val _serialNumber: MutableStateFlow<String?> = MutableStateFlow(null)
    override val serialNumber: StateFlow<String?>
        get() = _serialNumber

    /**
     * Like the other nullable Boolean flags below, this has three states for observers: null until
     * updateGamingMode first runs or is passed null, then true or false.
     */
    private val _gamingMode: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    override val gamingMode: StateFlow<Boolean?>
        get() = _gamingMode

    private val _audioMode: MutableStateFlow<AudioMode?> = MutableStateFlow(null)
    override val audioMode: StateFlow<AudioMode?>
        get() = _audioMode

    private val _proximityMode: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    override val proximityMode: StateFlow<Boolean?>
        get() = _proximityMode

    private val _monoMode: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    override val monoMode: StateFlow<Boolean?>
        get() = _monoMode

    private val _sleepMode: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    override val sleepMode: StateFlow<Boolean?>
        get() = _sleepMode

    private val _loudness: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    override val loudness: StateFlow<Boolean?>
        get() = _loudness

    private val _currentLanguage: MutableStateFlow<Language?> = MutableStateFlow(null)
    override val currentLanguage: StateFlow<Language?>
        get() = _currentLanguage

    /**
     * A null list and an empty list are distinct values here: null is the starting state, while an
     * empty list is seen only if one is passed to updateLanguages.
     */
    private val _languages: MutableStateFlow<List<Language>?> = MutableStateFlow(null)
    override val languages: StateFlow<List<Language>?>
        get() = _languages

    private val _batteryState: MutableStateFlow<BatteryState?> = MutableStateFlow(null)
    override val batteryState:StateFlow<BatteryState?>
        get() = _batteryState

    private val _ambientNoiseMode: MutableStateFlow<AmbientNoiseMode?> = MutableStateFlow(null)
    override val ambientNoiseMode: StateFlow<AmbientNoiseMode?>
        get() = _ambientNoiseMode

    /**
     * Unlike the StateFlows, this SharedFlow has no initial value, so a new collector waits until
     * the first updateEqInfo and then gets the latest EqInfo from the single replay slot;
     * DROP_OLDEST means emits never suspend for slow collectors.
     */
    private val _eqInfo: MutableSharedFlow<EqInfo> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val eqInfo: SharedFlow<EqInfo>
        get() = _eqInfo

    /**
     * Uses the same replay and overflow setup as eqInfo, so late collectors get the presets from
     * the latest updateEqPresets, and an identical list sent twice is delivered both times, which
     * a StateFlow would not do.
     */
    private val _eqPresets: MutableSharedFlow<List<EqPreset>> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val eqPresets: SharedFlow<List<EqPreset>>
        get() = _eqPresets

    private val _configInfo: MutableStateFlow<DeviceInfo?> = MutableStateFlow(null)
    override val configInfo: StateFlow<DeviceInfo?>
        get() = _configInfo

    private val _currentCodec: MutableStateFlow<Codec?> = MutableStateFlow(null)
    override val currentCodec: StateFlow<Codec?>
        get() = _currentCodec

    private val _isLimitedFunctionality: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    override val isLimitedFunctionality: StateFlow<Boolean?>
        get() = _isLimitedFunctionality

    private val _findHeadphonesAlert: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    override val findHeadphonesAlert: StateFlow<Boolean?>
        get() = _findHeadphonesAlert

    /**
     * Starts as an empty list rather than null, so observers cannot tell a list that has not been
     * set yet from an empty gesture list; the same holds for enabledGestures.
     */
    private val _supportedGestures: MutableStateFlow<List<Gesture>> =
        MutableStateFlow(emptyList())

    override val supportedGestures: StateFlow<List<Gesture>>
        get() = _supportedGestures

    private val _enabledGestures: MutableStateFlow<List<Gesture>> =
        MutableStateFlow(emptyList())
    override val enabledGestures: StateFlow<List<Gesture>>
        get() = _enabledGestures

    /**
     * Starts false, not null, so it reads false until updateIsGestureConfiguration sets it.
     */
    private val _isGestureConfiguration: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isGestureConfiguration: StateFlow<Boolean>
        get() = _isGestureConfiguration

    /**
     * Null until updateGestureConfig1Tap runs; the 2-tap, 3-tap and long-press sets below follow
     * the same pattern, each with its own update method.
     */
    private val _gestureConfig1Tap: MutableStateFlow<Set<Configuration>?> = MutableStateFlow(null)
    override val gestureConfig1Tap: StateFlow<Set<Configuration>?>
        get() = _gestureConfig1Tap

    private val _gestureConfig2Tap: MutableStateFlow<Set<Configuration>?> = MutableStateFlow(null)
    override val gestureConfig2Tap: StateFlow<Set<Configuration>?>
        get() = _gestureConfig2Tap

    private val _gestureConfig3Tap: MutableStateFlow<Set<Configuration>?> = MutableStateFlow(null)
    override val gestureConfig3Tap: StateFlow<Set<Configuration>?>
        get() = _gestureConfig3Tap

    private val _gestureConfigLongPress: MutableStateFlow<Set<Configuration>?> =
        MutableStateFlow(null)
    override val gestureConfigLongPress: StateFlow<Set<Configuration>?>
        get() = _gestureConfigLongPress

    private val _autoPowerDownTimeout: MutableStateFlow<Int?> = MutableStateFlow(null)
    override val autoPowerDownTimeout: StateFlow<Int?>
        get() = _autoPowerDownTimeout

    private val _variant: MutableStateFlow<String?> = MutableStateFlow(null)

    override val variant: StateFlow<String?>
        get() = _variant

    /**
     * Starts at ApiLevel(0, 0) rather than null, so readers always get a value, including before
     * updateApiLevel first runs.
     */
    private val _apiLevel: MutableStateFlow<ApiLevel> = MutableStateFlow(ApiLevel(0, 0))

    override val apiLevel: StateFlow<ApiLevel>
        get() = _apiLevel

    private val _ambientNoiseToggleOptions: MutableStateFlow<AmbientNoiseToggleOptions?> = MutableStateFlow(null)

    override val ambientNoiseToggleOptions: StateFlow<AmbientNoiseToggleOptions?>
        get() = _ambientNoiseToggleOptions

    /**
     * Each internal update below can be called from anywhere in this module; a StateFlow skips
     * values equal to the one it holds, so passing the current device again notifies no collector.
     */
    internal fun updateConnectedDevice(device: FoundDevice?) {
        _connectedDevice.value = device
    }

    internal fun updateUnsupportedDevice(device: FoundDevice?) {
        _unsupportedDevice.value = device
    }

    internal fun updateFirmwareVersion(version: String?) {
        _firmwareVersion.value = version
    }

    internal fun updateGamingMode(on: Boolean?) {
        _gamingMode.value = on
    }

    internal fun updateAudioMode(mode: AudioMode?) {
        _audioMode.value = mode
    }

    internal fun updateProximityMode(on: Boolean?) {
        _proximityMode.value = on
    }

    internal fun updateMonoMode(on: Boolean?) {
        _monoMode.value = on
    }

    internal fun updateSleepMode(on: Boolean?) {
        _sleepMode.value = on
    }

    internal fun updateLoudness(on: Boolean?) {
        _loudness.value = on
    }

    internal fun updateCurrentLanguage(language: Language?) {
        _currentLanguage.value = language
    }

    /**
     * Protected, unlike most setters here, so only subclasses can replace the language list; the
     * same holds for the equaliser, config info and ambient-noise toggle option setters.
     */
    protected fun updateLanguages(languages: List<Language>?) {
        _languages.value = languages
    }

    internal fun updateBatteryState(state: BatteryState?) {
        _batteryState.value = state
    }

    /**
     * With replay 1 and DROP_OLDEST the buffer never blocks, so tryEmit succeeds and the newest
     * info replaces the replayed one even when collectors lag.
     */
    protected fun updateEqInfo(info: EqInfo) {
        _eqInfo.tryEmit(info)
    }

    /**
     * Emits even when presets equals the last list, since a SharedFlow does not drop duplicates;
     * the result of tryEmit is not used.
     */
    protected fun updateEqPresets(presets: List<EqPreset>) {
        _eqPresets.tryEmit(presets)
    }

    protected fun updateConfigInfo(info: DeviceInfo?) {
        _configInfo.value = info
    }

    internal fun updateCurrentCodec(codec: Codec?) {
        _currentCodec.value = codec
    }

    internal fun updateIsLimitedFunctionality(isLimited: Boolean?) {
        _isLimitedFunctionality.value = isLimited
    }

    internal fun updateFindHeadphonesAlert(on: Boolean?) {
        _findHeadphonesAlert.value = on
    }

    internal fun updateSerialNumber(serial: String?) {
        _serialNumber.value = serial
    }

    /**
     * The value is stored as given, with no check of range or unit, and null is accepted.
     */
    internal fun updateAutoPowerDownTimeout(seconds: Int?) {
        _autoPowerDownTimeout.value = seconds
    }

    internal fun updateVariant(variant: String?) {
        _variant.value = variant
    }

    internal fun updateApiLevel(api: ApiLevel) {
        _apiLevel.value = api
    }

    protected fun updateAmbientNoiseToggleOptions(options: AmbientNoiseToggleOptions?) {
        _ambientNoiseToggleOptions.value = options
    }

    internal fun updateAmbientNoiseMode(mode: AmbientNoiseMode?) {
        _ambientNoiseMode.value = mode
    }

    /**
     * Replaces the whole list; collectors are notified only when the new list differs by equals
     * from the current one, so a list with the same gestures in the same order emits nothing.
     */
    internal fun updateSupportedGestures(gestures: List<Gesture>) {
        _supportedGestures.value = gestures
    }

    internal fun updateEnabledGestures(gestures: List<Gesture>) {
        _enabledGestures.value = gestures
    }

    /**
     * Writes isGestureConfiguration, which starts false.
     */
    internal fun updateIsGestureConfiguration(supported: Boolean) {
        _isGestureConfiguration.value = supported
    }

    internal fun updateGestureConfig1Tap(config: Set<Configuration>?) {
        _gestureConfig1Tap.value = config
    }

    internal fun updateGestureConfig2Tap(config: Set<Configuration>?) {
        _gestureConfig2Tap.value = config
    }

    internal fun updateGestureConfig3Tap(config: Set<Configuration>?) {
        _gestureConfig3Tap.value = config
    }

    /**
     * Stored as given; passing null puts this flow back in its starting state, matching the other
     * nullable setters.
     */
    internal fun updateGestureConfigLongPress(config: Set<Configuration>?) {
        _gestureConfigLongPress.value = config
    }
}
