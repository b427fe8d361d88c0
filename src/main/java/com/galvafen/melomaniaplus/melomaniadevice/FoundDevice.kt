/*
 * Holds a found device's name, Bluetooth address and optional resolved DeviceType.
 */
package com.galvafen.melomaniaplus.melomaniadevice

data class FoundDevice(
    val name: String,
    val bluetoothAddress: String,
    val type: DeviceType? = null
)
