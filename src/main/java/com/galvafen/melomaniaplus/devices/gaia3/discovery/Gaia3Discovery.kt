package com.galvafen.melomaniaplus.devices.gaia3.discovery

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import com.galvafen.melomaniaplus.data.permissions.Permissions
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.FoundDevice
import com.galvafen.melomaniaplus.util.Log
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Lists the headphones paired with the phone's Bluetooth adapter. Every refresh emits a new list,
 * even an equal one, so each search gives the collector another chance to connect.
 */
class Gaia3Discovery(private val context: Context) {

    private val _connectedDevices = MutableSharedFlow<List<FoundDevice>?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Null when Bluetooth permissions are missing or the phone has no Bluetooth adapter.
     */
    val connectedDevices: SharedFlow<List<FoundDevice>?> = _connectedDevices

    fun refreshConnectedDevices() {
        // Same check as the app's screens: at least one of the Bluetooth permissions is granted.
        val granted = Permissions.bluetoothPermissions.any {
            context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }
        val devices = if (granted) {
            context.getSystemService(BluetoothManager::class.java)?.adapter?.bondedDevices?.map {
                FoundDevice(it.name ?: "", it.address, DeviceType.from(it.name))
            }
        } else {
            null
        }
        Log.d(TAG, "refreshConnectedDevices $devices")
        _connectedDevices.tryEmit(devices)
    }

    companion object {
        const val TAG = "Gaia3Discovery"
    }
}
