/*
 * Follows a first run with a bonded P100 through onboarding. It shows the fit screen without the
 * bottom navigation, lists the guides, opens one preview and backs out, then finishes. It then
 * checks the stored flag and the headphones tab. Once the headphone goes away and is bonded again,
 * onboarding must not return, and a listening-on card must appear.
 */
package com.galvafen.melomaniaplus.home.headphones.onboarding

import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.User
import com.galvafen.melomaniaplus.home.headphones.userguide.PairingGuideCardItem
import com.galvafen.melomaniaplus.home.headphones.userguide.back
import com.galvafen.melomaniaplus.home.headphones.userguide.headphoneGoesAway
import com.galvafen.melomaniaplus.home.headphones.userguide.items
import com.galvafen.melomaniaplus.home.headphones.userguide.landingpage.*
import com.galvafen.melomaniaplus.home.headphones.userguide.pairingguide.PairingGuideM100Item
import com.galvafen.melomaniaplus.home.headphones.userguide.shown
import com.galvafen.melomaniaplus.home.headphones.userguide.tapItem
import com.galvafen.melomaniaplus.util.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun onboardingShowsAfterTheFirstConnectionUntilDone() {
        AppHost.server
        AppHost.bondHeadphone("Melomania P100")
        var activity = User.firstRun()
        // Onboarding stands in for the home screen: the fit animation shows and the navigation
        // stays hidden.
        assertTrue(shown(activity, R.id.onboarding_fit_lottie) && !shown(activity, R.id.home_bottom_navigation_view))
        User.tap(activity, R.id.onboarding_button)
        activity = AppHost.run(activity)
        // The onboarding list holds exactly these five guides, in this order.
        assertEquals(listOf(UserGuideAmbientNoiseItem::class.java, UserGuidePlaybackItem::class.java, UserGuidePhoneCallsItem::class.java,
            UserGuideVoiceAssistantItem::class.java, UserGuideWiredModeItem::class.java),
            items(activity, R.id.onboarding_recycler_view).map { it.javaClass })

        activity = tapItem<UserGuideWiredModeItem>(activity, R.id.onboarding_recycler_view)
        // A guide preview opened from onboarding still keeps the navigation hidden.
        assertTrue(shown(activity, R.id.user_guide_preview_recycler_view) && !shown(activity, R.id.home_bottom_navigation_view))
        activity = back(activity)
        User.tap(activity, R.id.onboarding_button)
        activity = AppHost.run(activity)
        // The second done tap, after coming back from the preview, clears showOnboardingHint and
        // brings up the headphones tab.
        assertFalse(SharedPrefs.showOnboardingHint)
        assertTrue(shown(activity, R.id.headphones_recycler_view) && shown(activity, R.id.home_bottom_navigation_view))

        // The headphone goes away (the pairing guide card then lists every model's guide) and comes back.
        activity = tapItem<PairingGuideCardItem>(headphoneGoesAway(activity), R.id.headphones_recycler_view)
        // With no headphone connected, the pairing guide lists three model guides.
        assertEquals(3, items(activity, R.id.user_guide_recycler_view).size)
        activity = back(activity)
        AppHost.bondHeadphone("Melomania P100")
        // Four seconds let the reconnection finish. Onboarding must stay gone because its flag is
        // already cleared.
        activity = AppHost.run(activity, 4000)
        assertFalse(shown(activity, R.id.onboarding_button))
        assertTrue(items(activity, R.id.headphones_recycler_view).any { it is com.galvafen.melomaniaplus.home.headphones.listeningon.ListeningOnItem })
    }
}
