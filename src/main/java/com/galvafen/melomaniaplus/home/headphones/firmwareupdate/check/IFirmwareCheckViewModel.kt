package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.check

/**
 * Interface used to handle update availability
 */
interface IFirmwareCheckViewModel {
}
