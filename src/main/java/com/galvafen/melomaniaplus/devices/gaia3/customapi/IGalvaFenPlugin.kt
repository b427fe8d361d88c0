/*
 * Declares one operation that hands a Commands value on to be sent.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands

interface IGalvaFenPlugin {

    fun sendCommand(command: Commands)
}
