package com.galvafen.melomaniaplus.devices

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AmbientNoiseAction
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ApiLevel
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AudioMode
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.BatteryState
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqBand
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Our interface to interact with a Melomania device
 *
 */
interface IHardwareDevice {
    /**
     * Current configuration set for a single tap; a gesture can hold several configurations at
     * once, hence a Set.
     */
    val gestureConfig1Tap: StateFlow<Set<Configuration>?>
    val gestureConfig2Tap: StateFlow<Set<Configuration>?>
    val gestureConfig3Tap: StateFlow<Set<Configuration>?>

    /**
     * Long-press counterpart of the tap flows above, using the same Set of configurations.
     */
    val gestureConfigLongPress: StateFlow<Set<Configuration>?>


    /** List of supported gesture on the specific hardware device */
    val supportedGestures: StateFlow<List<Gesture>>

    /** List of gesture that are enabled on the specific hardware device */
    val enabledGestures: StateFlow<List<Gesture>>

    /** If true peripheral is currently in gesture configuration mode */
    val isGestureConfiguration: StateFlow<Boolean>

    /** Use this list to assign ambient noise toggle modes. First ANC, then whatever you need
     */
    val ambientNoiseToggleOptions: StateFlow<List<Int>>

    /**
     * The API that is available on the hardware device. Use to determine what parts of the API are supported,
     * like steps, anc levels etc
     */
    val apiLevel: StateFlow<ApiLevel>

    /**
     * Contains information about the connected hardware device
     */
    val hardwareDeviceInfo: StateFlow<HardwareDeviceInfo?>

    /**
     * Emitting eq bands configured for hardware
     */
    val eqBands: SharedFlow<List<EqBand>?>

    /**
     * Emitting audio mode settings, like Mono, Loudness, Gaming Mode, Proximity
     */
    val audioMode: StateFlow<AudioMode?>

    // Battery state specific to the hardware device plugged in
    val batteryState: StateFlow<BatteryState?>

    // true = start flashing the hardware so user can find them
    val findHeadphonesAlert: StateFlow<Boolean?>

    // The timeout in seconds of auto power down
    val autoPowerDownTimeout: StateFlow<Int?>

    /**
     * Moves between ambient noise modes by action, whereas setAmbientNoiseMode sets one mode
     * directly.
     */
    fun switchAmbientNoiseMode(action: AmbientNoiseAction)

    /**
     * Sets an explicit ambient noise mode, with OFF included as one of the values.
     */
    fun setAmbientNoiseMode(mode: AmbientNoiseMode)

    /**
     * Use this to set the list of ambient noise toggle options (defines the order of the list).
     */
    fun setAmbientNoiseToggleOptions(options: List<Int>)

    /**
     * Set gain for specific eqBand
     */
    fun setGainForBand(band: Int, gain: Float)

    /**
     * Apply new preset on hardware device
     */
    fun selectPreset(preset: EqPreset)

    /**
     * Toggle audio mode
     */
    fun setLoudness(enable: Boolean)

    /**
     * Each audio mode switch takes an explicit enable flag, so callers pass the target state
     * rather than toggling.
     */
    fun setGamingMode(enable: Boolean)

    fun setProximityMode(enable: Boolean)

    fun setMonoMode(enable: Boolean)

    fun setLanguage(language: Language)

    fun setSleepMode(enable: Boolean)

    fun resetGestureConfig()

    /**
     * Replaces the configuration set for one QTIL gesture; the tap and long-press flows expose the
     * same Set type.
     */
    fun setGestureConfig(gesture: QTILGestures, config: Set<Configuration>)

    /**
     * Uses the app-level Gesture type, the same one listed in supportedGestures and
     * enabledGestures.
     */
    fun setGestureControlOnOff(gesture: Gesture, enable: Boolean)

    fun setFindHeadphonesAlert(enable: Boolean)

    /**
     * Value is in seconds, the same unit as autoPowerDownTimeout.
     */
    fun setAutoPowerDownTimeout(seconds: Int)
}
