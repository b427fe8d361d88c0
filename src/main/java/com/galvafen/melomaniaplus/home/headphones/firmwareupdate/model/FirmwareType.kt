/*
 * Defines five firmware kinds as plain constants with no data attached.
 */
package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model

/**
 * Firmware types
 */
enum class FirmwareType {
    STANDARD,
    BETA,
    ALPHA,
    CLASS_AB,
    CLASS_D,
}
