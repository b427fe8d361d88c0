/*
 * Holds one compile-time vendor identifier constant for use as a vendor ID.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

object VendorIDs {
    const val CAMBRIDGE_AUDIO_VENDOR_ID = 0x0B9E
}
