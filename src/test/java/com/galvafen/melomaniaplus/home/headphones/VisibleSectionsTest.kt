/*
 * Checks which headphone sections the view model lists for each connected model, API level and
 * limited state. The helper pushes those three inputs into MelomaniaDevice, builds a fresh
 * HeadphonesViewModel, and calls setupSectionLists before getVisibleSections. It then splits the
 * result into the leading fixed cards and an unordered set of the rest.
 */
package com.galvafen.melomaniaplus.home.headphones

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ApiLevel
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.home.headphones.model.SectionName.*
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.FoundDevice
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VisibleSectionsTest {

    /**
     * The four sections expected at the head of the list, in this order, whenever a headphone is
     * connected.
     */
    private val fixed = listOf(NEW_FIRMWARE, WARRANTY, BLUETOOTH_PERMISSIONS, LISTENING_ON_CONNECTED)

    /** The fixed cards first, then the model's cards in any order. */
    private fun sections(type: DeviceType?, api: ApiLevel = ApiLevel(1, 14), limited: Boolean = false): Pair<List<SectionName>, Set<SectionName>> {
        // A null type clears the connected device; otherwise the model's first name and a fixed
        // address make its FoundDevice.
        MelomaniaDevice.updateConnectedDevice(type?.let { FoundDevice(it.names!![0], "00:1B:66:00:00:99", it) })
        MelomaniaDevice.updateApiLevel(api)
        MelomaniaDevice.updateIsLimitedFunctionality(limited)
        val visible = HeadphonesViewModel().run { setupSectionLists(); getVisibleSections() }
        // With no headphone the whole list is compared in order. The size check fails if a model's
        // card appears twice, since toSet would drop the copy.
        return if (type == null) visible to emptySet() else visible.take(4) to visible.drop(4).toSet().also {
            assertEquals(visible.size, 4 + it.size)
        }
    }

    @Test
    fun eachModelAndStateShowsItsSections() {
        Thread.sleep(300) // the app's own device monitors publish their first values
        assertEquals(listOf(LISTENING_ON_DISCONNECTED, PAIRING_GUIDE) to emptySet<SectionName>(), sections(null))
        val earbuds = setOf(USER_GUIDE, AMBIENT_NOISE, TOUCH_CONTROLS, EQ, WEAR_DETECT, MONO_AUDIO, SLEEP_MODE,
            GAMING_MODE, AUDIBLE_FEEDBACK, AUTO_POWER_OFF, FIND_MY_HEADPHONES)
        assertEquals(fixed to earbuds, sections(DeviceType.MELOMANIA_M100))
        assertEquals(fixed to earbuds - setOf(TOUCH_CONTROLS, MONO_AUDIO, SLEEP_MODE, FIND_MY_HEADPHONES),
            sections(DeviceType.MELOMANIA_P100))
        // The A100 at the default API level 1.14 adds LOUDNESS. At 1.13 it gets the plain earbuds
        // set, so loudness hangs on the API level.
        assertEquals(fixed to earbuds + LOUDNESS, sections(DeviceType.MELOMANIA_A100))
        assertEquals(fixed to earbuds, sections(DeviceType.MELOMANIA_A100, ApiLevel(1, 13)))
        // Earbuds in their case: only the cards that work there.
        assertEquals(fixed to earbuds - setOf(AMBIENT_NOISE, MONO_AUDIO, GAMING_MODE),
            sections(DeviceType.MELOMANIA_M100, limited = true))
    }
}
