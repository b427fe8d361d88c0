/*
 * Keeps battery levels in a shared state flow in step with the connected device, through the GAIA
 * client service. Creating the repository subscribes a listener to the publication manager.
 * refreshData clears the levels, then sends a supported-batteries request and a levels request for
 * all four batteries on a background coroutine. Replies arrive through the subscriber, which
 * splits the reported set by battery and pushes a new BatteryLevels into the inherited flow.
 */
package com.galvafen.melomaniaplus.devices.gaia3.battery

import com.galvafen.melomaniaplus.devices.gaia3.battery.model.BatteryLevels
import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.Battery
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.BatteryLevel
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.BatterySubscriber
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetBatteryLevelsRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetSupportedBatteriesRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BatteryRepository : BatteryRepositoryData() {
    private val scope = CoroutineScope(Dispatchers.Default)

    private val batterySubscriber = object : BatterySubscriber {
        override fun onSupportedBatteries(supported: Set<Battery>?) {
            Log.d(TAG, "onSupportedBatteries $supported")
        }

        override fun onBatteryLevels(levels: Set<BatteryLevel>?) {
            Log.d(TAG, "onBatteryLevels $levels")
            // Each slot is null when the set is null, lacks that battery, or holds it more than
            // once, because singleOrNull returns null in each of those cases.
            updateLevels(
                levels = BatteryLevels(
                    levels?.singleOrNull { it.battery == Battery.SINGLE_DEVICE }?.level,
                    levels?.singleOrNull { it.battery == Battery.LEFT_DEVICE }?.level,
                    levels?.singleOrNull { it.battery == Battery.RIGHT_DEVICE }?.level,
                    levels?.singleOrNull { it.battery == Battery.CHARGER_CASE }?.level
                )
            )
        }
    }

    init {
        Log.d(TAG, "init")
        subscribe()
    }

    override fun refreshData() {
        Log.d(TAG, "refreshData")
        scope.launch {
            // Clearing first means observers see empty levels until the device replies, rather
            // than stale ones.
            resetData()
            fetchSupportedBatteries()
            fetchBatteryLevels(
                setOf(
                    Battery.CHARGER_CASE,
                    Battery.LEFT_DEVICE,
                    Battery.RIGHT_DEVICE,
                    Battery.SINGLE_DEVICE
                )
            )
        }
    }

    private fun subscribe() {
        val publicationManager = GaiaClientService.getPublicationManager()
        publicationManager.subscribe(batterySubscriber)
    }

    private fun fetchSupportedBatteries() {
        val request = GetSupportedBatteriesRequest()
        // No callback is passed, so results reach the repository only through the subscriber.
        GaiaClientService.getRequestManager().execute(null, request)
    }

    private fun fetchBatteryLevels(batteries: Set<Battery>) {
        val request = GetBatteryLevelsRequest(batteries)
        GaiaClientService.getRequestManager().execute(null, request)
    }

    companion object {
        private const val TAG = "BatteryRepository"

        private const val DELAY_MS = 100L
    }
}
