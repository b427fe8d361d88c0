/*
 * Keeps the upgrade info in step with the connected device; first access to the object starts a
 * coroutine that collects connection changes. Each connection sends a request using the device
 * type's path and stores a non-null result in the shared state flow. A disconnection resets the
 * flow to a default UpgradeInfo. Request errors are only logged, so the last stored info stays in
 * place.
 */
package com.galvafen.melomaniaplus.data.upgrades.upgradeinfo

import com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.api.UpgradeControlPointImpl
import com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.model.UpgradeInfo
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
Fetches the upgrade info for the currently connected device.
 */

object UpgradeInfoRepository : UpgradeInfoRepositoryData() {

    const val TAG = "UpgradeInfoRepository"
    /**
     * Collects the subscription of each info request made on a connection.
     */
    private val compositeDisposable = CompositeDisposable()

    private var api = UpgradeControlPointImpl()

    /**
     * The default dispatcher keeps the collection off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        Log.crashLog(TAG, "init")
        monitorCurrentDevice()
    }

    /**
     * Starts the request and returns its subscription; results arrive through the callbacks below.
     */
    internal fun getImageInfoDisposable(deviceType: DeviceType): Disposable {
        Log.crashLog(TAG, "getImageInfo $deviceType path=${pathFromDeviceType(deviceType)}")

        return api
            .getInfo(pathFromDeviceType(deviceType))
            .subscribe(
                {
                    Log.crashLog(TAG, "$it")
                    // A null result is dropped, leaving the current info unchanged.
                    it?.let(::updateUpgradeInfo)
                },
                {
                    Log.crashLog(TAG, "getImageInfoDisposable $it")
                }
            )
    }

    /**
     * Types without a path, such as UNRECOGNISED_DEVICE, map to an empty string, which is still
     * passed to getInfo.
     */
    private fun pathFromDeviceType(deviceType: DeviceType): String {
        return when (deviceType) {
            DeviceType.QCC3044_DEV_KIT -> "QCC3044"
            DeviceType.QCC5171_DEV_KIT -> "QCC517X"
            DeviceType.MELOMANIA_X100 -> "x100"
            DeviceType.MELOMANIA_M100 -> "m100"
            DeviceType.MELOMANIA_P100 -> "p100"
            DeviceType.MELOMANIA_P100_SE -> "p100se"
            DeviceType.MELOMANIA_A100 -> "a100"
            DeviceType.MELOMANIA_ONE_PLUS,
            DeviceType.MELOMANIA_TOUCH,
            DeviceType.MELOMANIA_ONE,
            DeviceType.UNRECOGNISED_DEVICE -> ""
        }
    }

    private fun monitorCurrentDevice() {
        scope.launch {
            MelomaniaDevice.connectedDevice.collect { connectedDevice ->
                val connected = connectedDevice != null
                Log.crashLog(TAG, "DEVICE connected=$connected")
                    if (connected) {
                         // A connected device whose type is null triggers no request.
                         connectedDevice?.type?.let {
                             compositeDisposable.add(getImageInfoDisposable(it))
                         }
                    } else {
                        updateUpgradeInfo(UpgradeInfo())
                    }
            }
        }
    }
}
