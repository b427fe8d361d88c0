/*
 * Drives the headphones tab through the user-guide list without bonding a headphone first. It
 * checks that the list holds the A100, M100 and P100 guide items in that order, and that a guide's
 * before-use screen appears only until it has been seen. Helpers such as tapItem, back and
 * AppHost.run return the activity to use next, so the activity variable is reassigned after each
 * step that may replace the screen. SharedPrefs keeps the seen flag between the two openings of
 * the M100 guide, so the second opening depends on the first one's tap.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.pairingguide

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.User
import com.galvafen.melomaniaplus.home.headphones.userguide.PairingGuideCardItem
import com.galvafen.melomaniaplus.home.headphones.userguide.back
import com.galvafen.melomaniaplus.home.headphones.userguide.items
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
class PairingGuideTest {

    @Test
    fun withNoHeadphoneThePairingGuideShowsItsStepsAndBeforeUseOnce() {
        // The value is unused: the line runs only for what the AppHost.server getter does.
        AppHost.server
        var activity = User.firstRun()
        User.installBrowser(activity)
        activity = tapItem<PairingGuideCardItem>(activity, R.id.headphones_recycler_view)
        assertEquals(listOf(PairingGuideA100Item::class.java, PairingGuideM100Item::class.java, PairingGuideP100Item::class.java),
            items(activity, R.id.user_guide_recycler_view).map { it.javaClass })

        // Left within half a second, the A100 guide offers no before-use screen once it is gone.
        activity.findViewById<RecyclerView>(R.id.user_guide_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Runs the host in steps of 50 until the pager shows, at most 8 × 50 = 400 in all. If the
        // steps are milliseconds, back comes before the half second named above.
        repeat(8) { if (!shown(activity, R.id.pairing_guide_viewpager)) activity = AppHost.run(activity, 50) }
        activity = back(activity)
        assertFalse(shown(activity, R.id.before_use_button))

        activity = tapItem<PairingGuideM100Item>(activity, R.id.user_guide_recycler_view)
        assertTrue(shown(activity, R.id.before_use_button))
        User.tap(activity, R.id.before_use_button)
        activity = AppHost.run(activity)
        // The before-use tap is what must set beforeUseSeenM100, and the reopening at the end
        // relies on the flag still being set.
        assertTrue(SharedPrefs.beforeUseSeenM100)

        val pager = activity.findViewById<ViewPager2>(R.id.pairing_guide_viewpager)
        val indicator = activity.findViewById<ViewGroup>(R.id.pairing_guide_page_indicator)
        // The pager and its indicator must agree: two pages and two indicator children, one per
        // page.
        assertTrue(pager.isShown && indicator.isShown && pager.adapter!!.itemCount == 2 && indicator.childCount == 2)
        val steps = activity.findViewById<TextView>(R.id.pairing_guide_body1).text
        // The text is the failure message, so a mismatch prints it. The body must be numbered from
        // step 1 and have a blank line before step 5.
        assertTrue(steps.toString(), steps.startsWith("1. ") && steps.contains("\n\n5. "))
        User.tap(activity, R.id.pairing_guide_button)
        assertEquals("https://support.melomania.example/faq/connecting", User.openedPage(activity))

        // Seen once: the M100 guide opens again without the before-use screen.
        activity = tapItem<PairingGuideM100Item>(back(activity), R.id.user_guide_recycler_view)
        // Once the before-use screen has been seen, the guide opens straight onto its body text.
        assertFalse(shown(activity, R.id.before_use_button))
        assertTrue(shown(activity, R.id.pairing_guide_body1))
    }
}
