/*
 * Runs FeedbackFormPresenter against a hand-made view and checks the full ticket body it posts.
 * The fake view answers the form getters with fixed text and exposes a subject that the test fires
 * as the submit click. It records only whether the thanks screen was shown. The product name and
 * firmware are set on MelomaniaDevice, and the star count in SharedPrefs, before the presenter
 * registers; all three reappear in the Properties list.
 */
package com.galvafen.melomaniaplus.home.settings.feedback.form

import android.os.Build
import android.os.Looper
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.melomaniadevice.FoundDevice
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.SharedPrefs
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackFormPresenterTest {

    private class View : FeedbackFormPresenter.View {
        val submits = PublishSubject.create<Unit>()
        var thanks = false
        override fun onSubmitClicked() = submits
        override fun getFeedbackText() = "Crackles on calls"
        override fun getEmailText() = "ann@mail.example"
        override fun getNameText() = "Ann"
        override fun getModelText() = "Phone X"
        /**
         * Observable.empty emits nothing and completes at once, so no text change reaches the
         * presenter in this test.
         */
        override fun descriptionTextChanges() = Observable.empty<CharSequence>()
        override fun updateUsedChars(used: Int) {}
        override fun enableSendFeedbackButton(enable: Boolean) {}
        override fun showError() {}
        override fun showThanksScreen() { thanks = true }
        override fun showProgressBar(show: Boolean) {}
    }

    @Test
    fun ticketIsTheTextThenThePropertiesList() {
        val server = AppHost.server
        SharedPrefs.feedbackStars = 2
        MelomaniaDevice.updateConnectedDevice(FoundDevice("Melomania M100", "00:1B:66:00:00:02"))
        MelomaniaDevice.updateFirmwareVersion("1.2.0")
        val view = View()
        FeedbackFormPresenter().register(view)
        // Posts made so far are counted, so the ticket is read at its own index whatever earlier
        // requests left in posted.
        val sent = server.posted.size
        view.submits.onNext(Unit)
        // Polls up to 200 times until showThanksScreen has been called. Each round sleeps 20 ms
        // and then runs the queued main-looper tasks, about 4 seconds at most.
        for (i in 1..200) {
            if (view.thanks) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(view.thanks)
        val ticket = server.posted[sent]
        assertEquals("/api/v2/requests.json", ticket.path)
        val request = JsonParser.parseString(ticket.body).asJsonObject["request"].asJsonObject
        assertEquals("App feedback", request["subject"].asString)
        // Android Version comes from Build.VERSION.RELEASE of the SDK Robolectric runs, so the
        // expected text follows that SDK.
        assertEquals(
            "Crackles on calls\n---\n### Properties\n* **Product**: Melomania M100\n* **Firmware**: 1.2.0\n* **App Version**: 2.2.0 (506)\n" +
                "* **Stars**: 2\n* **Android Version**: ${Build.VERSION.RELEASE}\n* **Name**: Ann\n" +
                "* **Email**: ann@mail.example\n* **Model**: Phone X\n",
            request["comment"].asJsonObject["body"].asString
        )
    }
}
