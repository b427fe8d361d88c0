/*
 * Follows a bonded headphone from connection to disconnection and back on Home. It checks the
 * cards each model gets and the battery, image and firmware shown on the listening-on card. text
 * and image return null for hidden views, so a hidden field differs from an empty one; image
 * reports the resource a drawable was created from. charging flips a private static's field by
 * reflection, and collectors counts the subscribers of four device flows, so the test can show
 * that cards stop collecting once the list drops them.
 */
package com.galvafen.melomaniaplus.home.headphones

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.headphones.notcompatible.NotCompatibleM1Fragment
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.requests.qtil.DisconnectionRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectHeadphonesTest {

    /**
     * Null when the view is not shown.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).isShown
    private fun image(activity: Activity, id: Int) =
        activity.findViewById<ImageView>(id).takeIf { it.isShown }?.let { shadowOf(it.drawable).createdFromResId }

    /** The host's part: the headphone's batteries go on or off charge (the stand-in keeps this state privately). */
    private fun charging(on: Boolean) {
        // The static headphone field is read with get(null), and its charging field is then set
        // directly.
        val headphone = GaiaClientService::class.java.getDeclaredField("headphone").apply { isAccessible = true }.get(null)
        headphone.javaClass.getDeclaredField("charging").apply { isAccessible = true }.setBoolean(headphone, on)
    }

    /** How many collectors the cards' device flows have. */
    private fun collectors() = listOf(MelomaniaDevice.currentLanguage, MelomaniaDevice.autoPowerDownTimeout,
        MelomaniaDevice.batteryState, MelomaniaDevice.eqPresets)
        .map { (it as MutableSharedFlow<*>).subscriptionCount.value }

    @Test
    fun earbudsConnectWithTheirCardsAndDisconnectToSearching() {
        HeadphonesScreen.bond("Melomania M100", "00:1B:66:00:07:01")
        var activity = HeadphonesScreen.home()
        // Compared sorted, because the order of the cards follows the kept section order.
        assertEquals(
            listOf("ListeningOnItem", "UserGuideCardItem", "AmbientNoiseCardItem", "TouchControlsCardItem", "EqItem",
                "WearDetectItem", "MonoAudioItem", "SleepModeItem", "GamingModeItem", "AudibleFeedbackItem",
                "AutoPowerDownCardItem", "FindMyHeadphonesItem").sorted(),
            HeadphonesScreen.cards(activity).sorted()
        )
        assertEquals("Melomania M100", text(activity, R.id.listening_on_model_text))
        assertEquals(R.drawable.ic_product_image_m100, image(activity, R.id.listening_on_product_imageView))
        // Earbuds show left, right and case; the single battery is hidden, so text gives null for
        // it.
        assertEquals(listOf("80%", "75%", "60%", null), listOf(R.id.listening_on_left_battery_percent_textView,
            R.id.listening_on_right_battery_percent_textView, R.id.listening_on_case_battery_percent_textView,
            R.id.listening_on_single_battery_percent_textView).map { text(activity, it) })
        assertEquals("Firmware 1.0.0", text(activity, R.id.listening_on_firmware_text))
        // The counts with one connection's cards bound, which the later check compares against.
        val connected = collectors()

        // Unpaired, the link drops and no search finds it again.
        shadowOf(AppHost.adapter).setBondedDevices(emptySet())
        // The bonded set was emptied first, so the disconnection leaves nothing to find again, and
        // after four seconds only searching and the pairing guide remain.
        GaiaClientService.getRequestManager().execute(activity, DisconnectionRequest())
        activity = AppHost.run(activity, 4000)
        assertEquals(listOf("SearchingItem", "PairingGuideCardItem"), HeadphonesScreen.cards(activity))

        // Paired again while on charge: the search connects to it, and the card shows it charging.
        charging(true)
        try {
            HeadphonesScreen.bond("Melomania M100", "00:1B:66:00:07:01")
            // The card shows 0% until the battery answer, sent ~1 s (real time) after the link comes up.
            repeat(300) { if (MelomaniaDevice.batteryState.value == null) activity = AppHost.run(activity, 50) }
            activity = AppHost.run(activity, 100)
            // While charging, the three charging icons show and the left percent is hidden.
            assertEquals(listOf(true, true, true, false), listOf(R.id.listening_on_left_charging_imageView,
                R.id.listening_on_right_charging_imageView, R.id.listening_on_case_charging_imageView,
                R.id.listening_on_left_battery_percent_textView).map { shown(activity, it) })
            // The percent texts are read without the shown check, so the values behind the
            // charging icons still match.
            assertEquals(listOf("80%", "75%", "60%"), listOf(R.id.listening_on_left_battery_percent_textView,
                R.id.listening_on_right_battery_percent_textView, R.id.listening_on_case_battery_percent_textView)
                .map { activity.findViewById<TextView>(it).text.toString() })
            // The cards of the first connection stopped collecting when the list let them go.
            assertEquals(connected, collectors())
        } finally {
            // Reset in finally, because the headphone outlives this test.
            charging(false)
        }
    }

    @Test
    fun headphonesShowOneBatteryAndTheirCards() {
        // A single-battery model, which gets no touch controls, mono, sleep or find my headphones
        // card.
        HeadphonesScreen.bond("Melomania P100", "00:1B:66:00:07:02")
        val activity = HeadphonesScreen.home()
        assertEquals(
            listOf("ListeningOnItem", "UserGuideCardItem", "AmbientNoiseCardItem", "EqItem", "WearDetectItem",
                "GamingModeItem", "AudibleFeedbackItem", "AutoPowerDownCardItem").sorted(),
            HeadphonesScreen.cards(activity).sorted()
        )
        assertEquals("Melomania P100", text(activity, R.id.listening_on_model_text))
        assertEquals(R.drawable.ic_product_image_p100, image(activity, R.id.listening_on_product_imageView))
        assertEquals("85%", text(activity, R.id.listening_on_single_battery_percent_textView))
        // 85% shows as the full six-bar icon.
        assertEquals(R.drawable.ic_battery_6_bar_full, image(activity, R.id.listening_on_single_battery_icon_imageView))
        assertEquals(listOf(false, false, false), listOf(R.id.listening_on_left_battery_group,
            R.id.listening_on_right_battery_group, R.id.listening_on_case_battery_group).map { shown(activity, it) })
        assertEquals("Firmware 1.0.0", text(activity, R.id.listening_on_firmware_text))
    }

    @Test
    fun unsupportedModelOpensNotCompatibleScreen() {
        // The first name listed for MELOMANIA_ONE is bonded.
        HeadphonesScreen.bond(DeviceType.MELOMANIA_ONE.names!![0], "00:1B:66:00:07:03")
        val activity = HeadphonesScreen.home()
        val fragment = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("NOT_COMPATIBLE_M1")
        // The failure message is the current screen; the fragment must be NotCompatibleM1Fragment
        // with its dialog showing, while the list falls back to searching.
        assertTrue(AppHost.screen(activity).toString(), fragment is NotCompatibleM1Fragment && fragment.dialog!!.isShowing)
        assertEquals(listOf("SearchingItem", "PairingGuideCardItem"), HeadphonesScreen.cards(activity))
    }
}
