/*
 * Pairs an outgoing send for Commands with a shared flow on which Responses, possibly null, are
 * published.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Responses
import kotlinx.coroutines.flow.SharedFlow

interface IGaia3CustomApi {

    val responses: SharedFlow<Responses?>

    fun send(command: Commands)
}
