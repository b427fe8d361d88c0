/*
 * Models the requests the app can send over this custom API as a closed set of command types.
 * toCommandId turns each one into its wire identifier, and toString gives it a readable label.
 * Commands that need no payload are singleton objects, while commands that carry arguments are
 * data classes holding them. Identifiers come from four separate tables, MiscIds, ModesIds,
 * CodecIds and GestureIds, grouped the same way as the declarations below. Both when expressions
 * list every subtype, so a new command will not compile until it gets a branch in each.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

/**
 * Being sealed, the set of subtypes is fixed at compile time, which is what lets the when
 * expressions below omit an else branch.
 */
sealed class Commands {

    /**
     * Returns the value property of the table entry that matches this command, and the group
     * decides which table is used: SetGamingMode reads ModesIds, while SetLoudness reads MiscIds.
     * Each Get and Set pair maps to two different entries, so reading and writing the same setting
     * use separate identifiers.
     */
    fun toCommandId() = when (this) {
        is GetManufacturer -> MiscIds.GET_MANUFACTURER.value
        is GetModel -> MiscIds.GET_MODEL.value
        is GetApiLevel -> MiscIds.GET_API_LEVEL.value
        is GetBatteryState -> MiscIds.GET_BATTERY_STATE.value
        is GetFirmwareVersions -> MiscIds.GET_FIRMWARE_VERSIONS.value
        is GetBluetoothAddresses -> MiscIds.GET_BLUETOOTH_ADDRESSES.value
        is GetLanguage -> MiscIds.GET_LANGUAGE.value
        is SetLanguage -> MiscIds.SET_LANGUAGE.value
        is SetAutoPowerDownTimeout -> MiscIds.SET_AUTO_POWER_DOWN_TIMEOUT.value
        is GetAutoPowerDownTimeout -> MiscIds.GET_AUTO_POWER_DOWN_TIMEOUT.value
        is SetLeftRightBalance -> MiscIds.SET_LEFT_RIGHT_BALANCE.value
        is GetLeftRightBalance -> MiscIds.GET_LEFT_RIGHT_BALANCE.value
        is SetFindHeadphonesAlert -> MiscIds.SET_FIND_HEADPHONES_ALERT.value
        is GetFindHeadphonesAlert -> MiscIds.GET_FIND_HEADPHONES_ALERT.value
        is SwitchAmbientNoiseMode -> MiscIds.SWITCH_AMBIENT_NOISE_MODE.value
        is SetAmbientNoiseMode -> MiscIds.SET_AMBIENT_NOISE_MODE.value
        is GetAmbientNoiseMode -> MiscIds.GET_AMBIENT_NOISE_MODE.value
        is GetVariant -> MiscIds.GET_VARIANT.value
        is SetAmbientNoiseToggleOptions -> MiscIds.SET_AMBIENT_NOISE_TOGGLE_OPTIONS.value
        is GetAmbientNoiseToggleOptions -> MiscIds.GET_AMBIENT_NOISE_TOGGLE_OPTIONS.value
        is SetLoudness -> MiscIds.SET_LOUDNESS.value
        is GetLoudness -> MiscIds.GET_LOUDNESS.value
        is SetGamingMode -> ModesIds.SET_GAMING_MODE.value
        is GetGamingMode -> ModesIds.GET_GAMING_MODE.value
        is SetFlightMode -> ModesIds.SET_FLIGHT_MODE.value
        is GetFlightMode -> ModesIds.GET_FLIGHT_MODE.value
        is GetAudioMode -> ModesIds.GET_AUDIO_MODE.value
        is SetProximityMode -> ModesIds.SET_PROXIMITY_MODE.value
        is GetProximityMode -> ModesIds.GET_PROXIMITY_MODE.value
        is SetMonoMode -> ModesIds.SET_MONO_MODE.value
        is GetMonoMode -> ModesIds.GET_MONO_MODE.value
        is SetSleepMode -> ModesIds.SET_SLEEP_MODE.value
        is GetSleepMode -> ModesIds.GET_SLEEP_MODE.value
        is SetEnabledCodecs -> CodecIds.SET_ENABLED_CODECS.value
        is GetEnabledCodecs -> CodecIds.GET_ENABLED_CODECS.value
        is GetAvailableCodecs -> CodecIds.GET_AVAILABLE_CODECS.value
        is GetCurrentCodec -> CodecIds.GET_CURRENT_CODEC.value
        is GetGestureControlsOnOff -> GestureIds.GET_GESTURE_CONTROLS_ON_OFF.value
        is GetSupportedGestureControls -> GestureIds.GET_SUPPORTED_GESTURE_CONTROLS.value
        is SetGestureControlOnOff -> GestureIds.SET_GESTURE_CONTROL_ON_OFF.value
        is SetGestureControlsOnOff -> GestureIds.SET_GESTURE_CONTROLS_ON_OFF.value
    }

    /**
     * Gives object commands their plain type name. Data-class commands generate their own
     * toString, which takes precedence over this one, so an instance such as SetLoudness(true)
     * prints as SetLoudness(enable=true) with its arguments. The super.toString() branches belong
     * to such data classes.
     */
    override fun toString() = when (this){
        is GetManufacturer -> "GetManufacturer"
        is GetModel -> "GetModel"
        is GetApiLevel -> "GetApiLevel"
        is GetBatteryState -> "GetBatteryState"
        is GetFirmwareVersions -> "GetFirmwareVersions"
        is GetBluetoothAddresses -> "GetBluetoothAddresses"
        is GetLanguage -> "GetLanguage"
        is SetLanguage -> super.toString()
        is SetAutoPowerDownTimeout -> "SetAutoPowerDownTimeout"
        is GetAutoPowerDownTimeout -> "GetAutoPowerDownTimeout"
        is SetLeftRightBalance -> "SetLeftRightBalance"
        is GetLeftRightBalance -> "GetLeftRightBalance"
        is GetGestureControlsOnOff -> "GetGestureControlsOnOff"
        is GetSupportedGestureControls -> "GetSupportedGestureControls"
        is SetGestureControlOnOff -> "SetGestureControlOnOff"
        is SetGestureControlsOnOff -> "SetGestureControlsOnOff"
        is GetFindHeadphonesAlert -> "GetFindHeadphonesAlert"
        is SetFindHeadphonesAlert -> "SetFindHeadphonesAlert"
        is SwitchAmbientNoiseMode -> "SwitchAmbientNoiseMode"
        is SetAmbientNoiseMode -> "SetAmbientNoiseMode"
        is GetAmbientNoiseMode -> "GetAmbientNoiseMode"
        is GetVariant -> "GetVariant"
        is GetAmbientNoiseToggleOptions -> "GetAmbientNoiseToggleOptions"
        is SetAmbientNoiseToggleOptions -> "SetAmbientNoiseToggleOptions"
        is GetLoudness -> "GetLoudness"
        is SetLoudness -> "SetLoudness"
        is SetGamingMode -> super.toString()
        is GetGamingMode -> "GetGamingMode"
        is SetFlightMode -> super.toString()
        is GetFlightMode -> "GetFlightMode"
        is GetAudioMode -> "GetAudioMode"
        is SetProximityMode -> "SetProximityMode"
        is GetProximityMode -> "GetProximityMode"
        is SetMonoMode -> "SetMonoMode"
        is GetMonoMode -> "GetMonoMode"
        is SetSleepMode -> "SetSleepMode"
        is GetSleepMode -> "GetSleepMode"
        is SetEnabledCodecs -> super.toString()
        is GetEnabledCodecs -> "GetEnabledCodecs"
        is GetAvailableCodecs -> "GetAvailableCodecs"
        is GetCurrentCodec -> "GetCurrentCodec"
    }

    // Miscellaneous commands
    object GetManufacturer : Commands()
    object GetModel : Commands()
    object GetApiLevel : Commands()
    object GetBatteryState : Commands()
    object GetFirmwareVersions : Commands()
    object GetBluetoothAddresses : Commands()
    object GetLanguage : Commands()
    data class SetLanguage(val language: Language) : Commands()
    /**
     * The timeout is kept as three separate components rather than one total. Nothing here limits
     * their ranges or folds, say, 90 minutes into hours.
     */
    data class SetAutoPowerDownTimeout(val hours: Int, val minutes: Int, val seconds: Int) : Commands()
    object GetAutoPowerDownTimeout: Commands()
    /**
     * isLeft and percent are stored exactly as given, with no range check in this class.
     */
    data class SetLeftRightBalance(val isLeft: Boolean, val percent: Int) : Commands()
    object GetLeftRightBalance : Commands()
    data class SetFindHeadphonesAlert(val enable: Boolean) : Commands()
    object GetFindHeadphonesAlert : Commands()
    /**
     * Carries an AmbientNoiseAction, whereas SetAmbientNoiseMode below takes a raw Int mode. The
     * two map to different identifiers.
     */
    data class SwitchAmbientNoiseMode(val mode: AmbientNoiseAction) : Commands()
    data class SetAmbientNoiseMode(val mode: Int) : Commands()
    object GetAmbientNoiseMode : Commands()
    object GetVariant : Commands()
    /**
     * Options are held as a list of raw ints in the order supplied, and an empty list is accepted.
     */
    data class SetAmbientNoiseToggleOptions(val options: List<Int>) : Commands()
    object GetAmbientNoiseToggleOptions : Commands()
    data class SetLoudness(val enable: Boolean) : Commands()
    object GetLoudness : Commands()

    // Modes commands
    data class SetGamingMode(val enable: Boolean) : Commands()
    object GetGamingMode : Commands()

    data class SetFlightMode(val enable: Boolean) : Commands()
    object GetFlightMode : Commands()

    /**
     * Audio mode has only a getter, with no matching set command in this hierarchy.
     */
    object GetAudioMode: Commands()

    data class SetProximityMode(val enable: Boolean) : Commands()
    object GetProximityMode : Commands()

    data class SetMonoMode(val enable: Boolean) : Commands()
    object GetMonoMode : Commands()

    data class SetSleepMode(val enable: Boolean) : Commands()
    object GetSleepMode : Commands()

    // Codec commands
    data class SetEnabledCodecs(val codecs: List<Codec>) : Commands()
    object GetEnabledCodecs : Commands()
    object GetAvailableCodecs : Commands()
    object GetCurrentCodec : Commands()

    // Gesture commands
    object GetSupportedGestureControls: Commands()
    object GetGestureControlsOnOff: Commands()
    /**
     * Sets every gesture at once through a single unsigned bitmask, unlike SetGestureControlOnOff,
     * which names one Gesture and a flag.
     */
    data class SetGestureControlsOnOff(val bitmask: UInt): Commands()
    /**
     * As with every data-class command, equality follows the properties, here gesture and enable,
     * so two identical requests compare equal. Object commands are single instances.
     */
    data class SetGestureControlOnOff(
        val gesture: Gesture,
        val enable: Boolean
    ): Commands()
}
