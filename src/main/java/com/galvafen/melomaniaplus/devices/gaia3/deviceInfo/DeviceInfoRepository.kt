/*
 * Keeps the device information held by the base class in step with a connected GAIA device.
 * Construction registers three subscribers with the GaiaClientService publication manager.
 * refreshData then sends one device-information request per field from a background coroutine,
 * with a fixed pause between sends. Replies come back later through the subscriber callbacks,
 * which cast each update to the type its key implies and pass it to the matching protected update
 * method. Earbud notifications are logged and change no state.
 */
package com.galvafen.melomaniaplus.devices.gaia3.deviceInfo

import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.data.DeviceInfo
import com.qualcomm.qti.gaiaclient.core.data.EarbudInfo
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ChargerStatus
import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.DeviceInformationSubscriber
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.EarbudSubscriber
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.ProtocolSubscriber
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetDeviceInformationRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetEarbudInformationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceInfoRepository : DeviceInfoRepositoryData() {

    companion object {
        private const val TAG = "DeviceInfoRepository"

        /**
         * Gap after each send in refreshData: five fields at 100 ms each make the loop take about
         * 500 ms.
         */
        private const val DELAY_MS = 100L
    }
    /**
     * Default dispatcher, so refreshData returns at once while the sends and delays run off the
     * caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private val deviceInformationSubscriber: DeviceInformationSubscriber =
        object : DeviceInformationSubscriber {
            override fun onError(info: DeviceInfo?, reason: Reason?) {
                Log.d(TAG, "onError $reason")
            }

            // The runtime type of update depends on info: Int for GAIA version, String for
            // application version, variant and serial, ChargerStatus for charger status; any other
            // type makes the cast throw ClassCastException.
            override fun onInfo(info: DeviceInfo, update: Any) {
                Log.d(TAG, "onDeviceInfo $info $update")
                when (info) {
                    DeviceInfo.GAIA_VERSION -> updateGaiaVersion(update as Int)
                    DeviceInfo.APPLICATION_VERSION -> updateApplicationVersion(update as String)
                    DeviceInfo.VARIANT_NAME -> updateVariantName(update as String)
                    DeviceInfo.SERIAL_NUMBER -> updateSerialNumber(update as String)
                    // Only PLUGGED counts as charging; every other ChargerStatus value is stored
                    // as false.
                    DeviceInfo.CHARGER_STATUS -> updateIsCharging(update as ChargerStatus == ChargerStatus.PLUGGED)
                    else -> {}
                }
            }
        }

    private val earbudSubscriber: EarbudSubscriber = object : EarbudSubscriber {
        override fun onError(info: EarbudInfo?, reason: Reason?) {
        }

        // The update and mustRefreshData are only logged here; no state is written for any earbud
        // key.
        override fun onInfo(info: EarbudInfo, update: Any, mustRefreshData: Boolean) {
            Log.d(TAG, "onEarbudInfo $info $update")
            when (info) {
                EarbudInfo.EARBUD_POSITION -> {}
                EarbudInfo.SECONDARY_SERIAL_NUMBER -> {}
                else -> {}
            }
        }
    }

    private val protocolSubscriber: ProtocolSubscriber = object : ProtocolSubscriber {
        override fun onProtocolVersion(version: Long) {
            Log.d(TAG, "onProtocolVersion $version")
            // refreshData does not request this value, so it is set only when the device publishes
            // it.
            updateProtocolVersion(version)
        }

        override fun onError(info: Any?, reason: Reason?) {}
    }

    /**
     * Subscribing during construction registers the callbacks before any refreshData call can send
     * a request.
     */
    init {
        subscribe()
    }

    override fun refreshData() {
        Log.d(TAG, "refreshData")
        scope.launch {
            arrayListOf(
                DeviceInfo.GAIA_VERSION,
                DeviceInfo.APPLICATION_VERSION,
                DeviceInfo.VARIANT_NAME,
                DeviceInfo.SERIAL_NUMBER,
                DeviceInfo.CHARGER_STATUS
            ).forEach {
                // The request is handed to the request manager and this returns; the value arrives
                // later through deviceInformationSubscriber.onInfo.
                fetchDeviceInfo(it)
                // pause between consecutive requests
                delay(DELAY_MS)
            }
        }
    }

    private fun subscribe() {
        val publicationManager: PublicationManager = GaiaClientService.getPublicationManager()
        publicationManager.subscribe(deviceInformationSubscriber)
        publicationManager.subscribe(protocolSubscriber)
        publicationManager.subscribe(earbudSubscriber)
    }

    private fun fetchDeviceInfo(deviceInfo: DeviceInfo) {
        val request = GetDeviceInformationRequest(deviceInfo)
        GaiaClientService.getRequestManager().execute(null, request)
    }

    /**
     * Replies to this request go to earbudSubscriber.
     */
    private fun fetchEarbudInfo(earbudInfo: EarbudInfo) {
        val request = GetEarbudInformationRequest(earbudInfo)
        GaiaClientService.getRequestManager().execute(null, request)
    }

}
