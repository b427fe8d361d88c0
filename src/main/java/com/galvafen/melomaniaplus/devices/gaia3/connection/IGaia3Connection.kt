/*
 * Defines connecting to a found device, disconnecting, and observing the currently connected
 * device.
 */
package com.galvafen.melomaniaplus.devices.gaia3.connection

import com.galvafen.melomaniaplus.melomaniadevice.FoundDevice

import kotlinx.coroutines.flow.StateFlow

interface IGaia3Connection {
    fun connect(device: FoundDevice)
    fun disconnect()
    val connectedDevice: StateFlow<FoundDevice?>
}
