/*
 * Holds the last known state of a connected device as observable flows: callers push values
 * through the update methods, and readers collect the read-only views exposed through
 * IHardwareDevice. Scalar settings such as modes, language, codec and firmware share one
 * HardwareDeviceInfo snapshot, and each update replaces it with a copy. Audio mode, battery,
 * gestures, EQ bands and similar values each get their own flow. Every mutable flow is private, so
 * state changes only through these methods. All flows except eqBands conflate, so setting an equal
 * value wakes no collector.
 */
package com.galvafen.melomaniaplus.devices

import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.AudioCurationInfo
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ApiLevel
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AudioMode
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.BatteryState
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Codec
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqBand
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

abstract class HardwareDeviceData : IHardwareDevice {

    //region DATA PROPERTIES
    private val _hardwareDeviceInfo = MutableStateFlow(HardwareDeviceInfo())
    override val hardwareDeviceInfo: StateFlow<HardwareDeviceInfo> get() = _hardwareDeviceInfo

    /**
     * This is a SharedFlow rather than a StateFlow, so it has no initial value and new collectors
     * get nothing until the first updateEqBands. It also emits each list even when it equals the
     * previous one. With replay 1 and DROP_OLDEST the buffer never fills, so tryEmit always
     * succeeds.
     */
    private val _eqBands = MutableSharedFlow<List<EqBand>?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val eqBands: SharedFlow<List<EqBand>?> get() = _eqBands

    /**
     * Null is the starting value here and in the other nullable flows, and it stays until the
     * matching update call; callers may also pass null back in.
     */
    private val _audioMode: MutableStateFlow<AudioMode?> = MutableStateFlow(null)
    override val audioMode: StateFlow<AudioMode?> get() = _audioMode

    private val _findHeadphonesAlert: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    override val findHeadphonesAlert: StateFlow<Boolean?> get() = _findHeadphonesAlert

    private val _supportedGestures: MutableStateFlow<List<Gesture>> = MutableStateFlow(emptyList())
    override val supportedGestures: StateFlow<List<Gesture>> get() = _supportedGestures

    private val _enabledGestures: MutableStateFlow<List<Gesture>> = MutableStateFlow(emptyList())
    override val enabledGestures: StateFlow<List<Gesture>> get() = _enabledGestures

    /**
     * Starts false, not null, so readers always get a definite flag.
     */
    private val _isGestureConfiguration = MutableStateFlow(false)
    override val isGestureConfiguration: StateFlow<Boolean> get() = _isGestureConfiguration

    /**
     * Sets rule out duplicate configurations per gesture; each config stays null until
     * updateGestureConfig1Tap or its siblings are called.
     */
    private val _gestureConfig1Tap: MutableStateFlow<Set<Configuration>?> = MutableStateFlow(null)
    override val gestureConfig1Tap: StateFlow<Set<Configuration>?> get() = _gestureConfig1Tap

    private val _gestureConfig2Tap: MutableStateFlow<Set<Configuration>?> = MutableStateFlow(null)
    override val gestureConfig2Tap: StateFlow<Set<Configuration>?> get() = _gestureConfig2Tap

    private val _gestureConfig3Tap: MutableStateFlow<Set<Configuration>?> = MutableStateFlow(null)
    override val gestureConfig3Tap: StateFlow<Set<Configuration>?> get() = _gestureConfig3Tap

    private val _gestureConfigLongPress: MutableStateFlow<Set<Configuration>?> =
        MutableStateFlow(null)
    override val gestureConfigLongPress: StateFlow<Set<Configuration>?> get() = _gestureConfigLongPress

    private val _batteryState: MutableStateFlow<BatteryState?> = MutableStateFlow(null)
    override val batteryState: StateFlow<BatteryState?> get() = _batteryState

    private val _autoPowerDownTimeout: MutableStateFlow<Int?> = MutableStateFlow(null)
    override val autoPowerDownTimeout: StateFlow<Int?> get() = _autoPowerDownTimeout

    /**
     * Non-null from the start with ApiLevel(0, 0), so collectors need no null check.
     */
    private val _apiLevel: MutableStateFlow<ApiLevel> = MutableStateFlow(ApiLevel(0, 0))
    override val apiLevel: StateFlow<ApiLevel> get() = _apiLevel

    private val _ambientNoiseToggleOptions: MutableStateFlow<List<Int>> = MutableStateFlow(emptyList())
    override val ambientNoiseToggleOptions: StateFlow<List<Int>> get() = _ambientNoiseToggleOptions
    //endregion


    //region FUNCTIONS
    fun updateGamingMode(on: Boolean?) {
        // update re-runs the lambda until its compare-and-set wins, so two racing calls such as
        // updateGamingMode(true) and updateMonoMode(false) both land in the snapshot. Reading
        // value, copying and assigning could drop one of them.
        _hardwareDeviceInfo.update { info ->
            info.copy(gamingMode = on)
        }
    }

    fun updateProximityMode(on: Boolean?) {
        _hardwareDeviceInfo.update { info ->
            info.copy(proximityMode = on)
        }
    }

    fun updateMonoMode(on: Boolean?) {
        _hardwareDeviceInfo.update { info ->
            info.copy(monoMode = on)
        }
    }

    fun updateSleepMode(on: Boolean?) {
        _hardwareDeviceInfo.update { info ->
            info.copy(sleepMode = on)
        }
    }

    /**
     * Because HardwareDeviceInfo is a data class, calling updateLoudness(true) twice yields equal
     * snapshots, and only the first reaches collectors.
     */
    fun updateLoudness(on: Boolean?) {
        _hardwareDeviceInfo.update { info ->
            info.copy(loudness = on)
        }
    }

    fun updateAudioMode(mode: AudioMode?) {
        // Plain assignment is enough where the whole value is replaced, since nothing from the old
        // value is kept.
        _audioMode.value = mode
    }

    fun updateFindHeadphonesAlert(on: Boolean?) {
        _findHeadphonesAlert.value = on
    }

    fun updateCurrentLanguage(language: Language?) {
        _hardwareDeviceInfo.update { info ->
            info.copy(currentLanguage = language)
        }
    }

    fun updateFirmwareVersion(version: String?) {
        _hardwareDeviceInfo.update { info ->
            info.copy(firmwareVersion = version)
        }
    }

    fun updateAudioCurationInfo(info: AudioCurationInfo?) {
        _hardwareDeviceInfo.update { data ->
            data.copy(audioCurationInfo = info)
        }
    }

    fun updateCurrentCodec(codec: Codec?) {
        _hardwareDeviceInfo.update { info ->
            info.copy(currentCodec = codec)
        }
    }

    /**
     * Passing null emits null, and that null becomes the replayed value for later collectors.
     */
    fun updateEqBands(bands: List<EqBand>?) {
        // tryEmit does not suspend, so this can be called outside a coroutine. The last emitted
        // list is replayed to new collectors; a collector still busy with an older list skips it.
        _eqBands.tryEmit(bands)
    }

    fun updateBatteryState(state: BatteryState?) {
        _batteryState.value = state
    }

    fun updateSerialNumber(serial: String?) {
        _hardwareDeviceInfo.update { it.copy(serialNumber = serial) }
    }

    fun updateAutoPowerDownTimeout(seconds: Int?) {
        _autoPowerDownTimeout.value = seconds
    }

    fun updateVariant(variant: String?) {
        _hardwareDeviceInfo.update { it.copy(variant = variant) }
    }

    fun updateApiLevel(api: ApiLevel) {
        _apiLevel.value = api
    }

    /**
     * Lists compare by content, so assigning a new but equal list triggers no emission.
     */
    fun updateAmbientNoiseToggleOptions(options: List<Int>) {
        _ambientNoiseToggleOptions.value = options
    }

    fun updateSupportedGestures(gestures: List<Gesture>) {
        _supportedGestures.value = gestures
    }

    /**
     * Set independently of supportedGestures; nothing here keeps the enabled list within the
     * supported one.
     */
    fun updateEnabledGestures(gestures: List<Gesture>) {
        _enabledGestures.value = gestures
    }

    /**
     * The argument is stored as isGestureConfiguration, with no link to the gesture lists.
     */
    fun updateIsGestureConfiguration(supported: Boolean) {
        _isGestureConfiguration.value = supported
    }

    fun updateGestureConfig1Tap(config: Set<Configuration>?) {
        _gestureConfig1Tap.value = config
    }

    fun updateGestureConfig2Tap(config: Set<Configuration>?) {
        _gestureConfig2Tap.value = config
    }

    fun updateGestureConfig3Tap(config: Set<Configuration>?) {
        _gestureConfig3Tap.value = config
    }

    fun updateGestureConfigLongPress(config: Set<Configuration>?) {
        _gestureConfigLongPress.value = config
    }
    //endregion
}
