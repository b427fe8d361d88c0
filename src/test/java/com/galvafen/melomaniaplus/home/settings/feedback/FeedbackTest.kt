/*
 * Walks the feedback flow from the app settings tab. It covers a star rating, the positive or
 * negative follow-up screen, the feedback form, and the support ticket the form posts.
 * openFeedback gives both tests the same starting point. AppHost.server.posted records the
 * requests the app sends, so the assertions read its last entry right after each send. The second
 * test points the melomania.server property at an unreachable port for one step and then restores
 * it.
 */
package com.galvafen.melomaniaplus.home.settings.feedback

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.User
import com.galvafen.melomaniaplus.home.settings.tapRow
import com.galvafen.melomaniaplus.util.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * Each test starts from a first run with a P100 bonded and a browser installed. The Feedback
     * row is tapped only after the host has processed the switch to the settings tab.
     */
    private fun openFeedback(): Activity {
        AppHost.server
        AppHost.bondHeadphone("Melomania P100")
        var activity = User.firstRun()
        User.installBrowser(activity)
        User.tap(activity, R.id.bottom_navigation_menu_item_app_settings)
        tapRow(AppHost.run(activity), "Feedback")
        return AppHost.run(activity)
    }

    /**
     * A view missing from the current layout counts as not shown instead of throwing.
     */
    private fun shown(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.isShown == true

    @Test
    fun fourStarsPostRatingAndTicketThenAskForRatingADayLater() {
        var activity = openFeedback()
        // Continue stays disabled until a star is chosen.
        assertFalse(activity.findViewById<TextView>(R.id.feedback_continue_button).isEnabled)
        User.tap(activity, R.id.feedback_star_4)
        User.tap(activity, R.id.feedback_continue_button)
        // The longer run (3000) gives the rating request time to reach the server before posted is
        // read.
        activity = AppHost.run(activity, 3000)
        assertEquals("POST /saveRating {\"rating\":4,\"appVersion\":\"2.2.0 (506)\"}", AppHost.server.posted.last().toString())
        assertTrue(shown(activity, R.id.positive_feedback_title))

        User.tap(activity, R.id.positive_feedback_give_feedback_button)
        activity = AppHost.run(activity)
        val submit = activity.findViewById<TextView>(R.id.feedback_form_submit_feedback_button)
        assertFalse(submit.isEnabled)
        activity.findViewById<EditText>(R.id.feedback_form_your_feedback_edit_text).setText("Great sound")
        assertTrue(submit.isEnabled)
        // "Great sound" is 11 characters, counted against a limit of 1000.
        assertEquals("11 / 1000", activity.findViewById<TextView>(R.id.feedback_form_used_chars).text.toString())
        submit.performClick()
        activity = AppHost.run(activity, 3000)
        val ticket = AppHost.server.posted.last()
        assertEquals("/api/v2/requests.json", ticket.path)
        // Only the start of the body is checked: the text, the --- separator, the Properties
        // heading and the first property line. FeedbackFormPresenterTest checks the whole list.
        assertTrue(ticket.body, ticket.body.contains("\"body\":\"Great sound\\n---\\n### Properties\\n* **Product**: Melomania P100\\n"))
        assertTrue(shown(activity, R.id.feedback_thanks_heading_text))

        // The next start, a day later (the app reads the wall clock, which the host cannot move: the
        // rating's time moves back instead): Home asks for a rating; Rate it now opens the store page.
        SharedPrefs.feedbackSentOn -= Duration.ofHours(25).toMillis()
        // A 25-hour shift clears a full day with an hour to spare. A fresh launch is needed so the
        // start-up check runs again.
        activity = AppHost.run(AppHost.launch(), 3000)
        val dialog = AppHost.dialog() as AlertDialog
        assertTrue(AppHost.screen(activity).contains("Rate Melomania+"))
        User.openedPage(activity)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity = AppHost.run(activity)
        assertEquals("https://play.google.com/store/apps/details?id=com.galvafen.melomaniaplus", User.openedPage(activity))
        // The positive button both opens the store page and clears canAskForRating.
        assertFalse(SharedPrefs.canAskForRating)
    }

    @Test
    fun twoStarsLeadToTheNegativeScreenAndAFailedTicketShowsTheError() {
        var activity = openFeedback()
        User.tap(activity, R.id.feedback_star_2)
        User.tap(activity, R.id.feedback_continue_button)
        activity = AppHost.run(activity, 3000)
        assertTrue(shown(activity, R.id.negative_feedback_title))

        // The ticket API cannot be reached.
        val server = System.getProperty("melomania.server")
        // ServerSocket(0) takes a free port and use closes it at once, so the address points at a
        // port with nothing listening.
        System.setProperty("melomania.server", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            User.tap(activity, R.id.negative_feedback_give_feedback_button)
            activity = AppHost.run(activity)
        } finally {
            // Restored in finally, so a failed tap cannot leave the property changed. Only the tap
            // that opens the form runs under the unreachable address; the submit below runs after
            // the restore and is still expected to fail.
            System.setProperty("melomania.server", server)
        }
        activity.findViewById<EditText>(R.id.feedback_form_your_feedback_edit_text).setText("No sound")
        User.tap(activity, R.id.feedback_form_submit_feedback_button)
        activity = AppHost.run(activity, 3000)
        assertEquals("Your feedback could not be sent. Please try again.", ShadowToast.getTextOfLatestToast())
        assertFalse(shown(activity, R.id.feedback_thanks_heading_text))
    }
}
