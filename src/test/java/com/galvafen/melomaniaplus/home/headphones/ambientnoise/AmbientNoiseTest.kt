/*
 * Drives an A100's ambient noise card, its two level screens and its toggle screen, checking after
 * each step what the headphone was sent. Every tap or back press reassigns activity to
 * AppHost.run's result, so later lookups use the activity in front. rows re-finds the card's list
 * each time. device reads back vendor value 16 and the audio curation pair through HeadphoneQuery.
 * The steps must run in this order, each starting from the mode the one before left.
 */
package com.galvafen.melomaniaplus.home.headphones.ambientnoise

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.headphones.HeadphoneQuery
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmbientNoiseTest {

    private lateinit var activity: Activity

    /** The card's rows: normal, noise cancelling, transparency. */
    private fun rows(): List<View> {
        val list = HeadphoneQuery.card(activity, R.id.ambient_noise_recycler_view)
            .findViewById<RecyclerView>(R.id.ambient_noise_recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun radio(view: View) = view.findViewById<CompoundButton>(R.id.ambient_noise_radioButton)

    private fun subtitle(row: View) = row.findViewById<TextView>(R.id.ambient_noise_subtitle_textView).text.toString()

    private fun tap(view: View) {
        view.performClick()
        activity = AppHost.run(activity)
    }

    private fun <T : Fragment> shown(type: Class<T>): T {
        // Depth-first: a visible fragment of the type wins; any other fragment has its children
        // searched before the next sibling is tried.
        fun search(manager: FragmentManager): Fragment? = manager.fragments.firstNotNullOfOrNull {
            if (type.isInstance(it) && it.isVisible) it else search(it.childFragmentManager)
        }
        // Fails with a null-pointer error when no visible fragment of the type exists.
        return type.cast(search((activity as FragmentActivity).supportFragmentManager))!!
    }

    private fun back() {
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        activity = AppHost.run(activity)
    }

    /** The headphone's noise control: (vendor mode, audio curation enabled, audio curation mode). */
    private fun device() = Triple(HeadphoneQuery.vendor(activity, 16)!![0].toInt(), HeadphoneQuery.audioCuration(activity).first,
        HeadphoneQuery.audioCuration(activity).second)

    @Test
    fun cardAndLevelScreensSetTheNoiseControlOnTheHeadphone() {
        activity = HeadphoneQuery.home("Melomania A100")
        // A fresh A100 starts in normal, so only the first row is checked.
        assertEquals(listOf(true, false, false), rows().map { radio(it).isChecked })

        tap(radio(rows()[1]))
        // Checking noise cancelling sends vendor mode 1 with audio curation on and mode 1, and its
        // subtitle reads the high level.
        assertEquals(Triple(1, true, 1), device())
        assertEquals(listOf(false, true, false), rows().map { radio(it).isChecked })
        assertEquals(activity.getString(R.string.ambient_noise_high), subtitle(rows()[1]))

        // Noise cancelling level, adaptive on the A100.
        tap(rows()[1].findViewById(R.id.ambient_noise_right_arrow))
        // The arrow opened the level screen, and on the A100 the adaptive section shows.
        var screen = shown(NoiseCancellingFragment::class.java).requireView()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.adaptive_section).visibility)
        tap(radio(screen.findViewById(R.id.radio_button_3)))
        // The third level sends 5 on both channels. The adaptive switch then sends 9, and the next
        // check needs the switch alone to be on, with no level radio still checked.
        assertEquals(Triple(5, true, 5), device())
        tap(screen.findViewById<View>(R.id.adaptive_switch).findViewById(R.id.ambient_noise_switch))
        assertEquals(Triple(9, true, 9), device())
        assertEquals(listOf(false, false, true, false), listOf(R.id.radio_button_1, R.id.radio_button_2, R.id.radio_button_3, R.id.adaptive_switch)
            .map { screen.findViewById<View>(it).findViewById<CompoundButton>(if (it == R.id.adaptive_switch) R.id.ambient_noise_switch else R.id.ambient_noise_radioButton).isChecked })
        back()
        // Back on the card, the noise cancelling subtitle follows the level just chosen and reads
        // low.
        assertEquals(activity.getString(R.string.ambient_noise_low), subtitle(rows()[1]))

        // Transparency and its level.
        tap(radio(rows()[2]))
        // Transparency sends 4; its third level sends 6 and shows on the card as voice focus.
        assertEquals(Triple(4, true, 4), device())
        tap(rows()[2].findViewById(R.id.ambient_noise_right_arrow))
        screen = shown(TransparencyFragment::class.java).requireView()
        tap(radio(screen.findViewById(R.id.radio_button_3)))
        assertEquals(Triple(6, true, 6), device())
        back()
        assertEquals(listOf(false, false, true), rows().map { radio(it).isChecked })
        assertEquals(activity.getString(R.string.ambient_noise_voice_focus), subtitle(rows()[2]))

        // Off, from the card and from a chosen mode: off on both channels, shown as off.
        tap(radio(rows()[0]))
        // Normal sends vendor 0 with audio curation off; the curation mode is left out of the
        // comparison.
        assertEquals(0 to false, device().let { it.first to it.second })
        assertEquals(listOf(true, false, false), rows().map { radio(it).isChecked })
        tap(radio(rows()[2]))
        val shownModes = mutableListOf<AmbientNoiseMode?>()
        // The Unconfined collector records each mode the model publishes on this thread. distinct
        // collapses repeats, leaving the switch from voice focus to off.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { MelomaniaDevice.ambientNoiseMode.collect { shownModes += it } }
        // OFF is set on the model directly, not through the card, while transparency voice focus
        // is on.
        MelomaniaDevice.setAmbientNoiseMode(AmbientNoiseMode.OFF)
        activity = AppHost.run(activity)
        watch.cancel()
        assertEquals(0 to false, device().let { it.first to it.second })
        assertEquals(listOf(AmbientNoiseMode.TRANSPARENCY_VOICE_FOCUS, AmbientNoiseMode.OFF), shownModes.distinct())

        // Toggle options: the three slots the headphone's button cycles through.
        tap(HeadphoneQuery.card(activity, R.id.ambient_noise_gesture_icon).findViewById(R.id.ambient_noise_gesture_icon))
        val toggle = shown(AmbientNoiseToggleFragment::class.java).requireView()
        val switches = listOf(R.id.normal_switch, R.id.noise_cancelling_switch, R.id.transparency_switch).map { toggle.findViewById<CompoundButton>(it) }
        // The three toggle slots start on. Turning off transparency sends 1, 1, 0 under vendor id
        // 19, and then turning off normal sends 0, 1, 0, one byte per slot in switch order.
        assertEquals(listOf(true, true, true), switches.map { it.isChecked })
        tap(switches[2])
        assertArrayEquals(byteArrayOf(1, 1, 0), HeadphoneQuery.vendor(activity, 19))
        tap(switches[0])
        assertArrayEquals(byteArrayOf(0, 1, 0), HeadphoneQuery.vendor(activity, 19))
    }
}
