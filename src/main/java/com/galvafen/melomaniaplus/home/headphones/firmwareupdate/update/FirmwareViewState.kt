/*
 * Immutable snapshot of what the firmware update screen shows; every field has a default, so
 * FirmwareViewState() is an idle state with no versions, progress, dialog or available update.
 */
package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.update

import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.FirmwareUpdateDialogInfo
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.FirmwareUpdateState

data class FirmwareViewState(
    val currentFirmware: String? = null,
    val availableFirmware: String? = null,
    val updateState: FirmwareUpdateState = FirmwareUpdateState.IDLE,
    val updateProgress: Int? = null,
    val dialogInfo: FirmwareUpdateDialogInfo? = null,
    val isUpdateAvailable: Boolean = false
)
