/*
 * Keeps the headphone state reported over the vendor channel as read-only StateFlows for
 * collectors, while protected setters let a subclass write it. Most values sit in one CustomInfo
 * snapshot that is replaced whole on each change, so collectors always get a new value. The two
 * gesture lists are also mirrored into flows of their own. The ambient noise toggle options live
 * only in a separate flow and never enter CustomInfo.
 */
package com.galvafen.melomaniaplus.devices.gaia3.custominfo

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ApiLevel
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AudioModes
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.BatteryState
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.BluetoothAddresses
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Codec
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.FirmwareVersions
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.LeftRightBalance
import com.galvafen.melomaniaplus.devices.gaia3.custominfo.model.CustomInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the values the vendor channel reports. Subclasses write them through the update functions;
 * each one copies CustomInfo inside update(), so concurrent writes to different fields are kept.
 */
abstract class CustomInfoRepositoryData : ICustomInfoRepository {

    /**
     * update loops on compare-and-set and reruns the copy lambda when another thread changed the
     * value in between, so no copy is built from a stale snapshot.
     */
    private val _customInfo = MutableStateFlow(CustomInfo())
    /**
     * Exposed as StateFlow so outside code gets a read-only view; writes go through the setters
     * below.
     */
    override val customInfo: StateFlow<CustomInfo>
        get() = _customInfo

    private val _enabledGestures: MutableStateFlow<List<Gesture>> = MutableStateFlow(emptyList())
    override val enabledGestures: StateFlow<List<Gesture>>
        get() = _enabledGestures

    private val _supportedGestures: MutableStateFlow<List<Gesture>> = MutableStateFlow(emptyList())
    override val supportedGestures: StateFlow<List<Gesture>>
        get() = _supportedGestures

    /**
     * Unlike the other flows, this one is public and mutable, so any holder of the repository can
     * set it as well.
     */
    override val ambientNoiseToggleOptions: MutableStateFlow<List<Int>> = MutableStateFlow(emptyList())

    /**
     * Returns every flow to its initial value, so nothing from an earlier device is shown.
     */
    fun resetData() {
        _customInfo.value = CustomInfo()
        // A StateFlow skips a value equal to its current one, so resetting lists that are already
        // empty wakes no collector.
        _enabledGestures.value = emptyList()
        _supportedGestures.value = emptyList()
        ambientNoiseToggleOptions.value = emptyList()
    }

    protected fun updateManufacturer(manufacturer: String) {
        _customInfo.update { it.copy(manufacturer = manufacturer) }
    }

    protected fun updateModel(model: String) {
        _customInfo.update { it.copy(model = model) }
    }

    protected fun updateApiLevel(apiLevel: ApiLevel) {
        _customInfo.update { it.copy(apiLevel = apiLevel) }
    }

    protected fun updateBatteryState(batteryState: BatteryState) {
        _customInfo.update { it.copy(batteryState = batteryState) }
    }

    protected fun updateFirmwareVersions(firmwareVersions: FirmwareVersions) {
        _customInfo.update { it.copy(firmwareVersions = firmwareVersions) }
    }

    protected fun updateBluetoothAddresses(bluetoothAddresses: BluetoothAddresses) {
        _customInfo.update { it.copy(bluetoothAddresses = bluetoothAddresses) }
    }

    /**
     * Language is nullable, so passing null clears a language reported earlier.
     */
    protected fun updateLanguage(language: Language?) {
        _customInfo.update { it.copy(language = language) }
    }

    /**
     * Value in seconds.
     */
    protected fun updateAutoPowerDownTimeout(seconds: Int) {
        // Stored as given, with no conversion or range check: a five-minute timeout arrives as
        // 300.
        _customInfo.update { it.copy(autoPowerDownTimeout = seconds) }
    }

    protected fun updateLeftRightBalance(balance: LeftRightBalance) {
        _customInfo.update { it.copy(leftRightBalance = balance) }
    }

    protected fun updateFindHeadphonesAlert(enable: Boolean) {
        _customInfo.update { it.copy(findHeadphonesAlert = enable) }
    }

    /**
     * The raw mode value as the device sends it; Gaia3Device maps it with ANCMode.from.
     */
    protected fun updateAmbientNoiseMode(mode: Int) {
        // Not validated here; an unknown mode value is kept as it is.
        _customInfo.update { it.copy(ambientNoiseMode = mode) }
    }

    protected fun updateAmbientNoiseToggleOptions(options: List<Int>) {
        // Plain assignment rather than update, since the list is replaced whole and is not copied
        // into CustomInfo.
        ambientNoiseToggleOptions.value = options
    }

    protected fun updateVariant(variant: String) {
        _customInfo.update { it.copy(variant = variant) }
    }

    protected fun updateLoudness(enable: Boolean) {
        _customInfo.update { it.copy(loudness = enable) }
    }

    protected fun updateGamingMode(enable: Boolean) {
        _customInfo.update { it.copy(gamingMode = enable) }
    }

    protected fun updateFlightMode(enable: Boolean) {
        _customInfo.update { it.copy(flightMode = enable) }
    }

    protected fun updateAudioModes(audioModes: AudioModes) {
        _customInfo.update { it.copy(audioModes = audioModes) }
    }

    protected fun updateProximityMode(enable: Boolean) {
        _customInfo.update { it.copy(proximityMode = enable) }
    }

    protected fun updateMonoMode(enable: Boolean) {
        _customInfo.update { it.copy(monoMode = enable) }
    }

    protected fun updateSleepMode(enable: Boolean) {
        _customInfo.update { it.copy(sleepMode = enable) }
    }

    protected fun updateEnabledCodecs(codecs: List<Codec>) {
        _customInfo.update { it.copy(enabledCodecs = codecs) }
    }

    protected fun updateAvailableCodecs(codecs: List<Codec>) {
        _customInfo.update { it.copy(availableCodecs = codecs) }
    }

    protected fun updateCurrentCodec(codec: Codec) {
        _customInfo.update { it.copy(currentCodec = codec) }
    }

    protected fun updateEnabledGestures(gestures: List<Gesture>) {
        _customInfo.update { it.copy(enabledGestures = gestures) }
        // The snapshot and the standalone flow are written one after the other, so a collector may
        // briefly see one of them updated before the other.
        _enabledGestures.value = gestures
    }

    protected fun updateSupportedGestures(gestures: List<Gesture>) {
        _customInfo.update { it.copy(supportedGestures = gestures) }
        // Same double write as for enabled gestures; keep both writes when changing either.
        _supportedGestures.value = gestures
    }
}
