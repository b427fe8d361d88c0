/*
 * Checks that DeviceInfoCombiner keeps the auto power-down timeout in whole minutes and keeps the
 * last model once the device disconnects.
 */
package com.galvafen.melomaniaplus.analytics

import com.galvafen.melomaniaplus.analytics.model.AnalyticsDeviceInfo
import com.galvafen.melomaniaplus.melomaniadevice.FoundDevice
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceInfoCombinerTest {

    /** The combined info once [check] holds (the combiner collects on background threads). */
    private fun DeviceInfoCombiner.settled(check: (AnalyticsDeviceInfo) -> Boolean): AnalyticsDeviceInfo {
        // Polls up to 100 times at 20 ms, about 2 s. It returns the latest value even when check
        // never held, so the assertion then reports what was actually seen.
        for (i in 1..100) if (check(deviceInfo.value)) break else Thread.sleep(20)
        return deviceInfo.value
    }

    @Test
    fun timeoutIsKeptInWholeMinutesAndTheModelOutlivesTheDisconnection() {
        val combiner = DeviceInfoCombiner()
        MelomaniaDevice.updateConnectedDevice(FoundDevice("Melomania A100", "00:1B:66:00:00:01"))
        MelomaniaDevice.updateAutoPowerDownTimeout(119)
        // 119 becomes 1 rather than 2, so the conversion to minutes truncates.
        assertEquals(1, combiner.settled { it.autoPowerDownTimeout == 1 && it.model != null }.autoPowerDownTimeout)
        MelomaniaDevice.updateConnectedDevice(null)
        MelomaniaDevice.updateAutoPowerDownTimeout(null)
        // Gives the background collectors time to see both updates; a null timeout then reads as
        // 0.
        Thread.sleep(200)
        val info = combiner.settled { it.autoPowerDownTimeout == 0 }
        assertEquals(0, info.autoPowerDownTimeout)
        assertEquals("Melomania A100", info.model)
    }
}
