/*
 * Defines the contract for a connected headphone: device readings are exposed as flows a UI can
 * collect, and changes are requested through setter methods. Many settings pair a read-only flow
 * with a setter, such as monoMode with setMonoMode or loudness with setLoudness. StateFlows always
 * hold a latest value that collectors get at once, while the EQ data uses SharedFlow instead.
 */
package com.galvafen.melomaniaplus.melomaniadevice

import com.galvafen.melomaniaplus.data.config.remoteconfig.model.DeviceInfo
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AmbientNoiseAction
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
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface IMelomaniaDevice {

    fun isConnected(): Boolean
    fun isEarbuds(): Boolean
    /**
     * Consumers must treat a null value in these nullable StateFlows as absent, not as false.
     */
    val isLimitedFunctionality: StateFlow<Boolean?>

    /**
     * connectedDevice and unsupportedDevice each carry a FoundDevice, so each gives a name, an
     * address and an optional type.
     */
    val connectedDevice: StateFlow<FoundDevice?>
    val unsupportedDevice: StateFlow<FoundDevice?>

    val batteryState: StateFlow<BatteryState?>

    val serialNumber: StateFlow<String?>
    val variant: StateFlow<String?>

    val firmwareVersion: StateFlow<String?>

    val configInfo: StateFlow<DeviceInfo?>

    val currentCodec: StateFlow<Codec?>

    /**
     * As a SharedFlow, eqPresets needs no starting value and, unlike the StateFlows, does not
     * guarantee a current value to new collectors.
     */
    val eqPresets: SharedFlow<List<EqPreset>>

    val eqInfo: SharedFlow<EqInfo?>

    /**
     * band selects an EQ band and gain sets its level; this contract enforces no range on either.
     */
    fun setGainForBand(band: Int, gain: Float)

    fun setEqPreset(eqPreset: EqPreset)

    val audioMode: StateFlow<AudioMode?>

    val apiLevel: StateFlow<ApiLevel>

    /**
     * Unlike the other readings, deviceType is a plain property, so changes to it cannot be
     * collected.
     */
    val deviceType: DeviceType?

    val ambientNoiseMode: StateFlow<AmbientNoiseMode?>

    val ambientNoiseToggleOptions: StateFlow<AmbientNoiseToggleOptions?>

    val enabledGestures: StateFlow<List<Gesture>>
    val supportedGestures: StateFlow<List<Gesture>>
    val isGestureConfiguration: StateFlow<Boolean>

    fun resetGestureConfig()

    fun setGestureControlOnOff(gesture: Gesture, enable: Boolean)

    /**
     * There is one configuration set per gesture kind: single, double and triple tap and long
     * press. setGestureConfig writes a set for a QTILGestures value.
     */
    val gestureConfig1Tap: StateFlow<Set<Configuration>?>
    val gestureConfig2Tap: StateFlow<Set<Configuration>?>
    val gestureConfig3Tap: StateFlow<Set<Configuration>?>
    val gestureConfigLongPress: StateFlow<Set<Configuration>?>

    fun setAmbientNoiseToggleOptions(options: AmbientNoiseToggleOptions)

    fun setAmbientNoiseMode(mode: AmbientNoiseMode)


    /**
     * Takes an AmbientNoiseAction rather than a target AmbientNoiseMode, unlike
     * setAmbientNoiseMode.
     */
    fun switchAmbientNoiseMode(action: AmbientNoiseAction)

    val autoPowerDownTimeout: StateFlow<Int?>

    /**
     * Takes the timeout in seconds as a plain Int.
     */
    fun setAutoPowerDownTimeout(seconds: Int)

    fun setGamingMode(enable: Boolean)
    fun setMonoMode(enable: Boolean)
    fun setSleepMode(enable: Boolean)

    fun setGestureConfig(gesture: QTILGestures, config: Set<Configuration>)

    val gamingMode: StateFlow<Boolean?>
    val monoMode: StateFlow<Boolean?>
    val sleepMode: StateFlow<Boolean?>

    val loudness: StateFlow<Boolean?>
    fun setLoudness(enable: Boolean)

    val findHeadphonesAlert: StateFlow<Boolean?>
    fun setFindHeadphonesAlert(enable: Boolean)

    fun searchForDevices()

    val currentLanguage: StateFlow<Language?>
    val languages: StateFlow<List<Language>?>
    fun setLanguage(language: Language)

    val proximityMode: StateFlow<Boolean?>
    fun setProximityMode(enable: Boolean)

}
