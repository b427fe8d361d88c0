/*
 * Checks that the P100's noise cancelling screen has no adaptive section and that a level picked
 * there reaches the headphone. The list view is found once and reused across the taps. The
 * fragment is looked for only among the children of the top-level fragments.
 */
package com.galvafen.melomaniaplus.home.headphones.ambientnoise

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.headphones.HeadphoneQuery
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoiseCancellingP100Test {

    @Test
    fun noiseCancellingOnTheP100HasNoAdaptiveSwitch() {
        var activity = HeadphoneQuery.home("Melomania P100")
        val list = HeadphoneQuery.card(activity, R.id.ambient_noise_recycler_view).findViewById<RecyclerView>(R.id.ambient_noise_recycler_view)
        list.getChildAt(1).findViewById<View>(R.id.ambient_noise_radioButton).performClick()
        activity = AppHost.run(activity)
        list.getChildAt(1).findViewById<View>(R.id.ambient_noise_right_arrow).performClick()
        activity = AppHost.run(activity)
        val screen = (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.first { it is NoiseCancellingFragment }.requireView()
        // GONE rather than INVISIBLE, so the section takes no space on the screen.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.adaptive_section).visibility)
        screen.findViewById<View>(R.id.radio_button_2).findViewById<CompoundButton>(R.id.ambient_noise_radioButton).performClick()
        activity = AppHost.run(activity)
        // The second level is checked through the model's mode, which must be a medium ANC mode.
        val mode = MelomaniaDevice.ambientNoiseMode.value!!
        assertTrue(mode.toString(), mode.isANCMed())
        // The headphone must get audio curation on, with that mode's ANC value.
        assertEquals(true to mode.toANCMode().value, HeadphoneQuery.audioCuration(activity))
    }
}
