/*
 * Defines a closed set of immutable result types, one per query or setting, each holding its
 * already-decoded values as plain fields. Code receiving a Responses value picks the case by
 * subtype and reads that subtype's fields.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

/**
 * Being sealed, all subtypes are the ones declared here, so a when over Responses can be
 * exhaustive without an else branch.
 */
sealed class Responses {
    data class GetManufacturerResponse(val manufacturer: String) : Responses()
    data class GetModelResponse(val model: String) : Responses()
    data class GetApiLevelResponse(val apiLevel: ApiLevel) : Responses()
    data class GetBatteryStateResponse(val state: BatteryState): Responses()
    data class GetFirmwareVersionsResponse(val left: FirmwareVersion, val right: FirmwareVersion): Responses()
    /**
     * Both addresses are kept as byte lists, and data-class equality compares them element by
     * element; no length is enforced.
     */
    data class GetBluetoothAddressesResponse(val master: List<Byte>, val slave: List<Byte>): Responses()
    /**
     * The language may be null, so readers must handle the null case.
     */
    data class GetLanguageResponse(val language: Language?): Responses()
    /**
     * The timeout is split into three separate Int fields with no range checks here.
     */
    data class GetAutoPowerDownTimeoutResponse(val hours: Int, val minutes: Int, val seconds: Int) : Responses()
    data class GetLeftRightBalance(val isLeft: Boolean, val percent: Int): Responses()
    data class GetFindHeadphonesAlert(val enable: Boolean): Responses()
    /**
     * The mode is nullable, unlike the Int modes below.
     */
    data class SwitchAmbientNoiseModeResponse(val mode: AmbientNoiseAction?) : Responses()
    data class SetAmbientNoiseModeResponse(val mode: Int) : Responses()
    data class GetAmbientNoiseModeResponse(val mode: Int) : Responses()
    data class GetVariantResponse(val variant: String) : Responses()
    data class SetAmbientNoiseToggleOptionsResponse(val options: List<Int>) : Responses()
    data class GetAmbientNoiseToggleOptionsResponse(val options: List<Int>) : Responses()
    data class GetLoudnessResponse(val enable: Boolean) : Responses()
    data class GetGamingModeResponse(val enable: Boolean) : Responses()
    data class GetFlightModeResponse(val enable: Boolean) : Responses()
    /**
     * Each side's audio mode is nullable on its own, so either, both or neither may be null.
     */
    data class GetAudioModeResponse(val left: AudioMode?, val right: AudioMode?) : Responses()
    data class GetProximityModeResponse(val enable: Boolean) : Responses()
    data class GetMonoModeResponse(val enable: Boolean) : Responses()
    data class GetSleepModeResponse(val enable: Boolean) : Responses()
    data class GetEnabledCodecsResponse(val codecs: List<Codec>) : Responses()
    data class GetAvailableCodecsResponse(val codecs: List<Codec>) : Responses()
    data class GetCurrentCodecResponse(val codec: Codec) : Responses()
    data class GetSupportedGestureControls(val gestures: List<Gesture>) : Responses()
    data class GetGestureControlsOnOff(val gestures: List<Gesture>) : Responses()
    /**
     * These last two subtypes carry only free-form text.
     */
    data class DebugResponse(val info: String) : Responses()
    data class DebugTxPacket(val info: String) : Responses()
}
