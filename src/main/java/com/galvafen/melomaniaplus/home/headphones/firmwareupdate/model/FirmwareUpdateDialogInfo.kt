package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model

import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeConfirmation
import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions

/**
 * Firmware update dialog information
 *
 * @property upgradeConfirmation upgrade confirmation
 * @property negativeOption configured dialog negative option
 * @property positiveOption configured dialog positive option
 * @property neutralOption configured dialog neutral option
 */
data class FirmwareUpdateDialogInfo(
    var upgradeConfirmation: UpgradeConfirmation,
    var negativeOption: ConfirmationOptions? = null,
    var positiveOption: ConfirmationOptions? = null,
    var neutralOption: ConfirmationOptions? = null,
)
