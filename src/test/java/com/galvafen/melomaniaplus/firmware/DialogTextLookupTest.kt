/*
 * Pins the string resources used for each firmware upgrade confirmation and for each confirmation
 * option, in the enums' declaration order. Reordering either enum, adding a value or changing one
 * mapping therefore fails the test.
 */
package com.galvafen.melomaniaplus.firmware

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.utils.getDialogButtonText
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.utils.getDialogMessage
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.utils.getDialogTitle
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeConfirmation
import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions
import org.junit.Assert.assertEquals
import org.junit.Test

class DialogTextLookupTest {

    @Test
    fun eachConfirmationHasItsTitleMessageAndButtons() {
        // Titles and messages pair up per UpgradeConfirmation value; the second and third values
        // share the upgrade-installed strings.
        assertEquals(
            listOf(
                R.string.firmware_update_battery_low_title to R.string.firmware_update_battery_low_description,
                R.string.firmware_update_upgrade_installed_title to R.string.firmware_update_upgrade_installed_description,
                R.string.firmware_update_upgrade_installed_title to R.string.firmware_update_upgrade_installed_description,
                R.string.firmware_update_file_upload_complete_title to R.string.firmware_update_file_upload_complete_description,
                R.string.firmware_update_file_different_title to R.string.firmware_update_file_different_description,
            ),
            UpgradeConfirmation.values().map { it.getDialogTitle() to it.getDialogMessage() }
        )
        // One button label for each ConfirmationOptions value, in values() order.
        assertEquals(
            listOf(
                R.string.firmware_update_confirm, R.string.firmware_update_abort,
                R.string.firmware_update_downloading_cancel_button, R.string.firmware_update_interactive_commit,
                R.string.firmware_update_silent_commit,
            ),
            ConfirmationOptions.values().map { it.getDialogButtonText() }
        )
    }
}
