/*
 * Maps update library enums to Android string resource ids for the firmware update dialogs:
 * confirmation options give button labels, and upgrade confirmations give a title and a message.
 */
package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.utils

import com.galvafen.melomaniaplus.R
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeConfirmation
import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions

/**
 * Each option gets its own label, and the when has no else branch, so a new enum constant stops
 * compilation until it is mapped here.
 */
fun ConfirmationOptions.getDialogButtonText(): Int {
    return when (this) {
        ConfirmationOptions.CONFIRM -> R.string.firmware_update_confirm
        ConfirmationOptions.ABORT -> R.string.firmware_update_abort
        ConfirmationOptions.CANCEL -> R.string.firmware_update_downloading_cancel_button
        ConfirmationOptions.INTERACTIVE_COMMIT -> R.string.firmware_update_interactive_commit
        ConfirmationOptions.SILENT_COMMIT -> R.string.firmware_update_silent_commit
    }
}

fun UpgradeConfirmation.getDialogTitle(): Int? {
    return when (this) {
        UpgradeConfirmation.BATTERY_LOW_ON_DEVICE -> R.string.firmware_update_battery_low_title
        // IN_PROGRESS and COMMIT share one branch, so both show the installed title; for example,
        // COMMIT.getDialogTitle() yields firmware_update_upgrade_installed_title.
        UpgradeConfirmation.IN_PROGRESS,
        UpgradeConfirmation.COMMIT -> R.string.firmware_update_upgrade_installed_title
        UpgradeConfirmation.TRANSFER_COMPLETE -> R.string.firmware_update_file_upload_complete_title
        UpgradeConfirmation.WARNING_FILE_IS_DIFFERENT -> R.string.firmware_update_file_different_title
    }
}

/**
 * Matches getDialogTitle case for case, so a confirmation's title and message come from the same
 * pair of resources.
 */
fun UpgradeConfirmation.getDialogMessage(): Int? {
    return when (this) {
        UpgradeConfirmation.BATTERY_LOW_ON_DEVICE -> R.string.firmware_update_battery_low_description
        UpgradeConfirmation.IN_PROGRESS,
        UpgradeConfirmation.COMMIT -> R.string.firmware_update_upgrade_installed_description
        UpgradeConfirmation.TRANSFER_COMPLETE -> R.string.firmware_update_file_upload_complete_description
        UpgradeConfirmation.WARNING_FILE_IS_DIFFERENT -> R.string.firmware_update_file_different_description
    }
}
