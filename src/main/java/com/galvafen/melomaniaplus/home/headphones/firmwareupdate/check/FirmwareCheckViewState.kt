package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.check

/**
 * Data class class used for holding information on the current state of the UI
 *
 * @property currentFirmware current firmware version of the headphone
 * @property availableFirmware available firmware version of the headphone
 * @property releaseNotesUrl url to firmware release notes
 * @property isUpdateAvailable flag defining if a new firmware update is available or not
 * @property isLowBattery flag defining if the headphones battery is too low
 *
 */
data class FirmwareCheckViewState(
    val currentFirmware: String? = null,
    val availableFirmware: String? = null,
    val releaseNotesUrl: String? = null,
    val isUpdateAvailable: Boolean = false,
    val isLowBattery: Boolean = false
)
