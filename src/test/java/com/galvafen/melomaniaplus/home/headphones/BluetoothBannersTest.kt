/*
 * Checks the Bluetooth banners at the top of Home. With permissions withheld or the adapter off,
 * exactly one banner shows, and tapping it starts the matching system screen. The off banner goes
 * once Bluetooth comes on. Robolectric's shadows record the started activities and the registered
 * receivers, and the tests read them back.
 */
package com.galvafen.melomaniaplus.home.headphones

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.provider.Settings
import com.galvafen.melomaniaplus.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BluetoothBannersTest {

    /**
     * Banners are the cards whose names start with "Bluetooth"; every other card is ignored.
     */
    private fun banners(activity: android.app.Activity) =
        HeadphonesScreen.cards(activity, true).filter { it.startsWith("Bluetooth") }

    @Test
    fun missingPermissionsBannerOpensTheAppsSettings() {
        // Each test bonds an address of its own.
        HeadphonesScreen.bond("Melomania M100", "00:1B:66:00:08:01")
        val activity = HeadphonesScreen.home(grantBluetooth = false)
        assertEquals(listOf("BluetoothPermissionsItem"), banners(activity))
        HeadphonesScreen.card(activity, "BluetoothPermissionsItem").performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${activity.packageName}", settings.dataString)
    }

    @Test
    fun bluetoothOffBannerAsksToEnableAndGoesWhenBluetoothIsOn() {
        HeadphonesScreen.bond("Melomania M100", "00:1B:66:00:08:02")
        shadowOf(AppHost.adapter).setEnabled(false)
        var activity = HeadphonesScreen.home(enableBluetooth = false)
        assertEquals(listOf("BluetoothDisabledItem"), banners(activity))
        HeadphonesScreen.card(activity, "BluetoothDisabledItem").performClick()
        // The enable request is started for a result, so it is read from
        // nextStartedActivityForResult.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // Bluetooth comes on and Android tells every app so.
        shadowOf(AppHost.adapter).setEnabled(true)
        activity.applicationContext.sendBroadcast(
            Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON)
        )
        // The later checks use the activity returned by AppHost.run.
        activity = AppHost.run(activity, 300)
        assertEquals(emptyList<String>(), banners(activity))
        // Home closed, its headphones screen no longer listens for Bluetooth changes.
        AppHost.controller(activity).pause().stop().destroy()
        // Once Home is destroyed, no receiver whose class is nested in HeadphonesFragment may
        // remain registered.
        assertEquals(emptyList<Any>(), shadowOf(activity.application).registeredReceivers
            .filter { it.broadcastReceiver.javaClass.enclosingClass == HeadphonesFragment::class.java })
    }
}
