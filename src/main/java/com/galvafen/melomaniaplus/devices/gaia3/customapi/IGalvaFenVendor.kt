/*
 * Declares one operation that accepts a Commands value to be sent.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands

interface IGalvaFenVendor {

    fun sendCommand(command: Commands)
}
