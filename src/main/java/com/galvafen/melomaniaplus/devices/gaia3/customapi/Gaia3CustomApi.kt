/*
 * Exposes the custom vendor protocol as one command sink and one shared stream of decoded
 * responses, backed by a vendor that is registered with the Gaia manager on construction.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Responses
import com.qualcomm.qti.gaiaclient.core.GaiaClientService

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class Gaia3CustomApi : IGaia3CustomApi {
    companion object {
        const val TAG = "Gaia3CustomApi"
        const val GAIA_VERSION: Int = 3
    }
    /**
     * Late collectors still receive up to the last 100 emitted items, including debug entries from
     * both directions.
     */
    private val _responses = MutableSharedFlow<Responses>(replay = 100)
    override val responses: SharedFlow<Responses> = _responses
    private val vendor = GalvaFenVendor(_responses)

    init {
        GaiaClientService.getGaiaManager().registerVendor(vendor)
        vendor.start(GAIA_VERSION)
    }

    override fun send(command: Commands) {
        vendor.sendCommand(command)
    }
}
