/*
 * Feeds eleven names through DeviceType.from and checks the results position by position. "p100"
 * still gives MELOMANIA_P100, and the T100 name gives MELOMANIA_M100. A lower-case name, a
 * trailing space, the bare "1+" name and null give UNRECOGNISED_DEVICE.
 */
package com.galvafen.melomaniaplus.melomaniadevice

import com.galvafen.melomaniaplus.melomaniadevice.DeviceType.*
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceTypeTest {

    @Test
    fun onlyExactBluetoothNamesGiveAModel() {
        // MELOMANIA_ONE.names!![0] ties this entry to the enum's own first name, so it follows
        // that list.
        val names = listOf("Melomania P100 SE", "p100", "Melomania T100", "Melomania A100", "Melomania 1+ R",
            "Melomania Touch L", MELOMANIA_ONE.names!![0], "melomania m100", "Melomania M100 ", "Melomania 1+", null)
        assertEquals(
            listOf(MELOMANIA_P100_SE, MELOMANIA_P100, MELOMANIA_M100, MELOMANIA_A100, MELOMANIA_ONE_PLUS,
                MELOMANIA_TOUCH, MELOMANIA_ONE, UNRECOGNISED_DEVICE, UNRECOGNISED_DEVICE, UNRECOGNISED_DEVICE,
                UNRECOGNISED_DEVICE),
            names.map { DeviceType.from(it) }
        )
    }
}
