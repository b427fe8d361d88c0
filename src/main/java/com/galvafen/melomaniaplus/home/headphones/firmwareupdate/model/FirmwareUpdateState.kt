/*
 * Lists twelve firmware update stages as plain constants, declared from IDLE through COMPLETE,
 * ABORTING, ABORTED and ERROR.
 */
package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model

/**
 * Firmware update states
 */
enum class FirmwareUpdateState {
    IDLE,
    DOWNLOADING,
    INITIALISATION,
    PREPARING,
    UPDATING,
    FINALISING,
    REBOOTING,
    VERIFICATION,
    COMPLETE,
    ABORTING,
    ABORTED,
    ERROR,
}
