/*
 * Send carries one command, which the view model forwards unchanged to customApi.send.
 */
package com.galvafen.melomaniaplus.home.headphones.customapitest.model

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands

sealed class CustomApiTestEvents {
    data class Send(val command: Commands): CustomApiTestEvents()
}
