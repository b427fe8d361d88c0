/*
 * Plays every user guide but the pairing guide for a model, then checks the pairing guide. For
 * each guide it scrolls to it and taps it, checks the preview list, and collects
 * UserGuideViewModel's state while one preview button plays. It then goes back before the next
 * guide. The two tests run this for the P100 and the A100, each with its own ordered list of
 * guides.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.User
import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId
import com.galvafen.melomaniaplus.home.headphones.userguide.landingpage.*
import com.galvafen.melomaniaplus.home.headphones.userguide.pairingguide.PairingGuideA100Item
import com.galvafen.melomaniaplus.home.headphones.userguide.pairingguide.PairingGuideP100Item
import com.galvafen.melomaniaplus.home.headphones.userguide.viewmodel.UserGuideViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserGuideTest {

    /** Opens the user guide card, then each guide: its preview buttons show, and one plays its animation. */
    private fun everyGuidePlays(model: String, pairingGuide: Class<*>, guides: List<Class<*>>) {
        AppHost.server
        AppHost.bondHeadphone(model)
        // firstRun and skipOnboarding bring the headphones tab up before the user guide card is
        // tapped.
        var activity = tapItem<UserGuideCardItem>(User.skipOnboarding(User.firstRun()), R.id.headphones_recycler_view)
        assertEquals(guides, items(activity, R.id.user_guide_recycler_view).map { it.javaClass })
        // The pairing guide is left out here and tapped at the end. indexOf still searches the
        // full list, so positions match the screen.
        for (guide in guides - UserGuidePairingGuideItem::class.java) {
            val list = activity.findViewById<RecyclerView>(R.id.user_guide_recycler_view)
            list.scrollToPosition(guides.indexOf(guide))
            AppHost.run(activity, 50)
            list.findViewHolderForAdapterPosition(guides.indexOf(guide))!!.itemView.performClick()
            activity = AppHost.run(activity)
            val previews = activity.findViewById<RecyclerView>(R.id.user_guide_preview_recycler_view)
            // The button at position 1 is tapped below, so the list needs at least two items.
            assertTrue(guide.simpleName, previews.isShown && previews.adapter!!.itemCount > 1)
            // The preview id is set by the button and cleared only when its animation has played to the end.
            val played = mutableListOf<PreviewId?>()
            val home = activity as ComponentActivity
            // The collector starts before the tap so that it records the state from before the
            // animation.
            val job = home.lifecycleScope.launch {
                ViewModelProvider(home)[UserGuideViewModel::class.java].state.collect { played += it.previewId }
            }
            val button = previews.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.user_guide_button)
            button.performClick()
            // Three seconds give the animation time to play to its end.
            AppHost.run(activity, 3000)
            job.cancel()
            assertEquals(guide.simpleName, 3, played.size)
            // Exactly three states: null before, an id while playing, and null after; the button
            // must be enabled again.
            assertTrue(guide.simpleName, played[0] == null && played[1] != null && played[2] == null && button.isEnabled)
            activity = back(activity)
        }
        // The pairing guide lists the connected model's guide only.
        activity = tapItem<UserGuidePairingGuideItem>(activity, R.id.user_guide_recycler_view)
        // With a headphone connected, the pairing guide lists only that model's guide, not the
        // three shown with none.
        assertEquals(listOf(pairingGuide), items(activity, R.id.user_guide_recycler_view).map { it.javaClass })
    }

    @Test
    fun p100GuidesPlayTheirAnimations() = everyGuidePlays("Melomania P100", PairingGuideP100Item::class.java, listOf(
        UserGuideFitItem::class.java, UserGuideAmbientNoiseItem::class.java, UserGuidePlaybackItem::class.java,
        UserGuidePhoneCallsItem::class.java, UserGuideVoiceAssistantItem::class.java, UserGuidePowerPairingItem::class.java,
        UserGuideLedStatusItem::class.java, UserGuidePairingGuideItem::class.java, UserGuideWiredModeItem::class.java))

    @Test
    fun earbudsGuidesPlayTheirAnimations() = everyGuidePlays("Melomania A100", PairingGuideA100Item::class.java, listOf(
        UserGuideFitItem::class.java, UserGuideAmbientNoiseItem::class.java, UserGuidePlaybackItem::class.java,
        UserGuidePhoneCallsItem::class.java, UserGuideVoiceAssistantItem::class.java, UserGuideChargingCaseItem::class.java,
        UserGuideLedStatusItem::class.java, UserGuidePairingGuideItem::class.java))
}
