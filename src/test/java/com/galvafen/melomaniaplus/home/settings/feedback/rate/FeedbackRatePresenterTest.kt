/*
 * Checks how FeedbackRatePresenter chooses between the positive and negative screens and what it
 * stores in SharedPrefs. rate registers a fresh presenter with a fake view, picks a star, presses
 * continue and returns the view. The view's next field holds the name of the chosen screen.
 */
package com.galvafen.melomaniaplus.home.settings.feedback.rate

import com.galvafen.melomaniaplus.util.SharedPrefs
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackRatePresenterTest {

    private class View : FeedbackRatePresenter.View {
        val stars = PublishSubject.create<Int>()
        val continues = PublishSubject.create<Unit>()
        var next = ""
        var continueEnabled = false
        override fun onStarClicked() = stars
        override fun onContinueClicked() = continues
        override fun updateStars(stars: Int) {}
        override fun showNegativeFeedback() { next = "negative" }
        override fun showPositiveFeedback() { next = "positive" }
        override fun enableContinueButton(enable: Boolean) { continueEnabled = enable }
    }

    /** Continue with [stars] chosen: the next screen, and whether the store-review prompt is armed. */
    private fun rate(stars: Int): View {
        val view = View()
        FeedbackRatePresenter().register(view)
        // Continue starts disabled, and the first star click is what enables it.
        assertFalse(view.continueEnabled)
        view.stars.onNext(stars)
        assertTrue(view.continueEnabled)
        view.continues.onNext(Unit)
        assertEquals(stars, SharedPrefs.feedbackStars)
        return view
    }

    @Test
    fun fourStarsOrMoreArePositiveAndArmTheRatingPromptFewerAreNegative() {
        assertEquals("positive", rate(4).next)
        assertTrue(SharedPrefs.canAskForRating && SharedPrefs.feedbackSentOn > 0)
        // SharedPrefs carry over from rate(4), so this second call shows that 3 stars clear both
        // the prompt flag and the time the first call set.
        assertEquals("negative", rate(3).next)
        assertFalse(SharedPrefs.canAskForRating || SharedPrefs.feedbackSentOn > 0)
    }
}
