package com.galvafen.melomaniaplus.devices.gaia3.customapi.utils

import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet

/**
 * Extension function to show a V3 Packet as a debug string.
 */
fun V3Packet.toDebugString() : String {
    // Zero-padded to at least two hex digits, e.g. feature 0x1 prints "01".
    val hexFeature = "%02x".format(feature)
    val hexCommand = "%02x".format(command)

    return "$hexFeature:$hexCommand  ${bytes.toHexString()}"
}
