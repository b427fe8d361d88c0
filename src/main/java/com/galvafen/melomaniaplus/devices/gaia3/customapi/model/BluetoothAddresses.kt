/*
 * Holds master and slave addresses as byte lists, each nullable.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.model

data class BluetoothAddresses(
    val master: List<Byte>? = null,
    val slave: List<Byte>? = null,
)
