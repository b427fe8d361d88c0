/*
 * Tracks the Bluetooth connection to one requested device through the Gaia client service and
 * publishes the connected device as a state flow. connect clears the published device, records the
 * request, subscribes for connection events and asks the request manager to connect. Events are
 * filtered by the requested address: CONNECTED publishes that device, and any other state
 * publishes null. disconnect only issues a request, and the published value changes when the
 * matching state event arrives.
 */
package com.galvafen.melomaniaplus.devices.gaia3.connection

import android.content.Context

import com.galvafen.melomaniaplus.melomaniadevice.FoundDevice
import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionState
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.Link
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.ConnectionSubscriber
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener
import com.qualcomm.qti.gaiaclient.core.requests.qtil.DisconnectionRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.QTILConnectionRequest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Gaia3Connection(
    private val context: Context,
) : IGaia3Connection {

    /**
     * Device from the latest connect call, used to ignore events for other addresses.
     */
    private var requestedDevice: FoundDevice? = null
    /**
     * Null whenever the requested device is not in the CONNECTED state; written only through
     * updateDevice.
     */
    private val _connectedDevice = MutableStateFlow<FoundDevice?>(null)
    override val connectedDevice: StateFlow<FoundDevice?> = _connectedDevice

    companion object {
        const val TAG = "Gaia3Connection"
    }

    /**
     * The connection outcome is taken from subscriber events, so these request callbacks are left
     * empty.
     */
    private val requestListener = object : RequestListener<Void, Void, BluetoothStatus> {
        override fun onProgress(progress: Void?) {}
        override fun onComplete(result: Void?) {}
        override fun onError(status: BluetoothStatus?) {}
    }

    private val connectionSubscriber = object : ConnectionSubscriber {
        override fun onConnectionStateChanged(link: Link?, state: ConnectionState) {
            val address = link?.bluetoothAddress ?: ""
            Log.d(TAG, "onConnectionStateChanged state=$state address=$address requestedAddress${requestedDevice?.bluetoothAddress}")
            // Compares raw addresses, so a null link matches only when the requested address is
            // also null.
            if (requestedDevice?.bluetoothAddress != link?.bluetoothAddress){
                // State change belongs to a different device. Ignore.
                Log.d(TAG,"IGNORE")
                return
            }
            when (state) {
                ConnectionState.CONNECTED -> updateDevice(requestedDevice)
                else -> updateDevice(null)
            }
        }

        override fun onConnectionError(link: Link?, status: BluetoothStatus) {
            Log.d(TAG, "onConnectionError status=$status address=${link?.bluetoothAddress}")
        }
    }

    override fun connect(device: FoundDevice) {
        Log.d(TAG, "connect $device")
        // Cleared first so collectors never see the previous device as connected while the new
        // request is pending.
        updateDevice(null)
        requestedDevice = device
        monitorConnectionState()
        GaiaClientService.getRequestManager()
            .execute(
                context,
                QTILConnectionRequest(
                    device.bluetoothAddress,
                    requestListener
                )
            )
    }

    override fun disconnect() {
        // Does nothing when no device is published as connected.
        if (_connectedDevice.value != null) {
            GaiaClientService.getRequestManager()
                .execute(context.applicationContext, DisconnectionRequest())
        }
    }

    private fun monitorConnectionState() {
        GaiaClientService.getPublicationManager()
            .subscribe(connectionSubscriber)
    }

    private fun updateDevice(device: FoundDevice?) {
        _connectedDevice.value = device
    }
}
