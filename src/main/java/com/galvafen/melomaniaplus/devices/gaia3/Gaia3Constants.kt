package com.galvafen.melomaniaplus.devices.gaia3

/**
 * Constants
 */
object Gaia3Constants {
    // Delay between consecutive requests sent to the device
    const val TX_DELAY_MS = 100L
}
