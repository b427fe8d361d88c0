/*
 * Checks that a connected headphone's settings reach Firestore under its serial number. The device
 * document holds model, firmware, wear detection and ambient-noise mode, and touch controls and
 * card order sit in subdocuments. Expected values are read from MelomaniaDevice's live state, so
 * the test follows whatever the bonded headphone reports. The Firestore instance's documents map
 * is keyed by document path.
 */
package com.galvafen.melomaniaplus.analytics

import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.User
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceAnalyticsLoggerTest {

    @Test
    fun connectedHeadphoneSettingsTouchControlsAndCardOrderAreWrittenUnderItsSerialNumber() {
        AppHost.server
        AppHost.bondHeadphone("Melomania P100")
        // The logger writes once the device's state has settled for 5 s.
        AppHost.run(User.firstRun(), 80_000)

        val serial = MelomaniaDevice.serialNumber.value!!
        val documents = FirebaseFirestore.getInstance().documents
        val device = documents["devices/$serial"]!!
        assertEquals("Melomania P100", device["model"])
        assertEquals(MelomaniaDevice.firmwareVersion.value, device["firmware"])
        assertEquals(MelomaniaDevice.proximityMode.value, device["wear_detect"])
        // The ambient-noise mode is stored as the lowercase form of its toString.
        assertEquals(MelomaniaDevice.ambientNoiseMode.value.toString().lowercase(), device["ambient_noise"])
        val gestures = MelomaniaDevice.enabledGestures.value!!
        val touch = documents["devices/$serial/touch_controls/touch_controls"]!!
        // Each touch-control flag is true exactly when that gesture is in the enabled set.
        assertEquals(gestures.contains(Gesture.PLAY_PAUSE), touch["play_pause"])
        assertEquals(gestures.contains(Gesture.VOLUME_UP), touch["volume_up"])
        val order = documents["devices/$serial/order/order"]!!
        assertTrue(order.toString(), order.isNotEmpty())
    }
}
