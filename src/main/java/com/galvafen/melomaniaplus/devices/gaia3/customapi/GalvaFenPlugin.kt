/*
 * Handles one feature of the vendor protocol over Gaia v3. Outgoing commands are encoded into
 * packets and sent, and incoming notifications, responses and errors are decoded. Every packet in
 * either direction is also published as a debug entry on the shared response flow, which the
 * vendor passes to all its plugins. Lifecycle callbacks only log.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi

import android.util.Log

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Responses
import com.galvafen.melomaniaplus.devices.gaia3.customapi.utils.PacketDecode
import com.galvafen.melomaniaplus.devices.gaia3.customapi.utils.PacketEncode
import com.galvafen.melomaniaplus.devices.gaia3.customapi.utils.toDebugString
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Plugin
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet

import kotlinx.coroutines.flow.MutableSharedFlow

class GalvaFenPlugin(vendorId:Int, featureId:Int, sender:GaiaSender, private val _responses: MutableSharedFlow<Responses>): V3Plugin(vendorId, featureId, sender), IGalvaFenPlugin {
    companion object {
        private const val TAG = "GalvaFenPlugin"
    }
    override fun onStarted() {
        Log.d(TAG, "onStarted")
    }

    override fun onStopped() {
        Log.d(TAG, "onStopped")
    }

    override fun onFailed(packet: GaiaPacket?, reason: Reason?) {
        Log.d(TAG, "onFailed packet=$packet reason=${reason?.name}")
    }

    override fun onNotification(packet: NotificationPacket?) {
        Log.d(TAG, "onNotification ${packet?.toDebugString()}")
        decodeAndEmit(packet)
    }

    /**
     * The sent command is not used; the result comes from decoding the incoming packet alone.
     */
    override fun onResponse(packet: ResponsePacket?, sent: CommandPacket?) {
        Log.d(TAG, "onResponse ${packet?.toDebugString()}")
        decodeAndEmit(packet)
    }

    override fun onError(packet: ErrorPacket?, sent: CommandPacket?) {
        Log.d(TAG, "onError ${packet?.toDebugString()}")
        decodeAndEmit(packet)
    }

    /**
     * Null packets are dropped. Otherwise a debug entry is emitted before the decoded response,
     * and a packet that decodes to null yields only the debug entry.
     */
    private fun decodeAndEmit(packet:V3Packet?) {
        if (packet != null) {
            _responses.tryEmit(Responses.DebugResponse(packet.toDebugString()))
            val responses = PacketDecode.decode(packet)
            if (responses != null) {
                _responses.tryEmit(responses)
            }
        }
    }

    override fun sendCommand(command: Commands) {
        // vendor and feature are the ids this plugin was constructed with, so the packet is
        // addressed to this plugin's feature.
        val packet = PacketEncode.encode(vendor, feature, command)
        Log.d(TAG, "TX ${packet.toDebugString()}")
        // Emitted before sending, so the debug trace shows the request ahead of any reply.
        _responses.tryEmit(Responses.DebugTxPacket(packet.toDebugString()))
        send(packet)
    }
}
