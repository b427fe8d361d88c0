/*
 * Uploads snapshots of the connected device's settings to Firestore. init starts a coroutine on
 * the Default dispatcher that collects the combined device-info flow. The coroutine waits for 5 s
 * with no new value, drops the snapshot if no device is connected, and then writes it. Each
 * snapshot becomes up to three documents under the device's serial number: main settings,
 * touch-control flags and section order.
 */
package com.galvafen.melomaniaplus.analytics

import com.galvafen.melomaniaplus.analytics.model.AnalyticsDeviceInfo
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

object DeviceAnalyticsLogger {

    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * This is the debounce window. A value is logged only after 5000 ms pass with no newer one.
     * For example, updates at 0 s, 2 s and 3 s yield a single write of the 3 s value at 8 s.
     */
    private const val DEBOUNCE_MS: Long = 5000

    private val deviceInfoCombiner = DeviceInfoCombiner()

    /**
     * Each call launches another collector, so a second call would write every snapshot twice.
     * AnalyticsPackage.init makes the call.
     */
    fun init() {
        monitorInfo()
    }

    private fun monitorInfo() {
        scope.launch {
            deviceInfoCombiner.deviceInfo
                    .debounce(DEBOUNCE_MS)
                    .collect {
                // The check happens after the debounce, so a snapshot that settles after the
                // device has disconnected is discarded.
                if (MelomaniaDevice.connectedDevice.value == null) return@collect

                logToFirebase(it)
            }
        }
    }

    private fun logToFirebase(deviceInfo: AnalyticsDeviceInfo) {
        val map = mapOf(
                "model" to deviceInfo.model,
                "firmware" to deviceInfo.firmwareVersion,
                "ambient_noise" to deviceInfo.ambientNoiseMode.toString().lowercase(),
                "equaliser" to deviceInfo.eqPresetId.toString().lowercase(),
                "custom_eq_count" to deviceInfo.customEqCount,
                "power_mode" to deviceInfo.audioMode.toString().lowercase(),
                "wear_detect" to deviceInfo.proximityMode,
                "mono_mode" to deviceInfo.monoMode,
                "sleep_mode" to deviceInfo.sleepMode,
                "gaming_mode" to deviceInfo.gamingMode,
                "audible_feedback" to deviceInfo.currentLanguage.toString().lowercase(),
                "auto_power_off" to deviceInfo.autoPowerDownTimeout,
        )

        // The values are nullable Booleans. If enabledGestures is null, every flag is stored as
        // null rather than false.
        val activeTouchControlMap = mapOf(
                "play_pause" to (deviceInfo.enabledGestures?.contains(Gesture.PLAY_PAUSE)),
                "skip_track" to (deviceInfo.enabledGestures?.contains(Gesture.NEXT_TRACK)),
                "previous_track" to (deviceInfo.enabledGestures?.contains(Gesture.PREVIOUS_TRACK)),
                "volume_up" to (deviceInfo.enabledGestures?.contains(Gesture.VOLUME_UP)),
                "volume_down" to (deviceInfo.enabledGestures?.contains(Gesture.VOLUME_DOWN)),
                "ambient_noise_modes" to (deviceInfo.enabledGestures?.contains(Gesture.AMBIENT_NOISE_MODES)),
                "gaming_mode" to (deviceInfo.enabledGestures?.contains(Gesture.GAMING_MODE)),
                "voice_assistant" to (deviceInfo.enabledGestures?.contains(Gesture.VOICE_ASSISTANT)),
                "accept_phone_call" to (deviceInfo.enabledGestures?.contains(Gesture.ACCEPT_CALL)),
                "reject_phone_call" to (deviceInfo.enabledGestures?.contains(Gesture.REJECT_CALL)),
                "end_phone_call" to (deviceInfo.enabledGestures?.contains(Gesture.END_CALL)),
                "mute_microphone" to (deviceInfo.enabledGestures?.contains(Gesture.MIC_MUTE)),
        )

        // Maps each section's lowercased name to its count. If two entries share a name, associate
        // keeps the later one. The result is null when there is no order list.
        val sectionOrderList =
                deviceInfo.sectionOrderList?.list?.associate { it.name.toString().lowercase() to it.count }

        // Without a serial number there is no document id, so nothing is written.
        deviceInfo.serialNumber?.let { deviceSerialNumber ->
            try {
                val db = FirebaseFirestore.getInstance()
                // set with no merge option replaces the whole device document on every snapshot.
                db.collection("devices").document(deviceSerialNumber).set(map)
                db.collection("devices/${deviceSerialNumber}/touch_controls").document("touch_controls").set(activeTouchControlMap)
                sectionOrderList?.let {
                    db.collection("devices/${deviceSerialNumber}/order").document("order").set(it)
                }
            } catch (_: Exception) {}
        }
    }
}
