/*
 * Actions the firmware update screen sends to its view model: start, abort or restart an update,
 * and react to a pressed dialog button.
 */
package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.update

import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.AlertDialogButtons
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.FirmwareType

interface IFirmwareUpdateViewModel {

    fun startUpdate(type: FirmwareType?)
    fun abortUpdate()
    fun restartUpdate()
    fun handleDialogButtonEvent(button: AlertDialogButtons)

}
