/*
 * Checks when Home's presenter asks for a rating: each call writes the two preferences, registers
 * a view and records whether showAskForRating ran during register.
 */
package com.galvafen.melomaniaplus.home

import com.galvafen.melomaniaplus.util.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomePresenterTest {

    /** Whether Home asks for a rating with the prompt [armed] and feedback sent [hoursAgo] (null: never). */
    private fun asks(armed: Boolean, hoursAgo: Long?): Boolean {
        SharedPrefs.canAskForRating = armed
        // The feedback time is hoursAgo hours before now, in milliseconds: 25 h is 90,000,000 ms
        // earlier, and "never" is written as 0.
        SharedPrefs.feedbackSentOn = hoursAgo?.let { System.currentTimeMillis() - it * 3_600_000 } ?: 0
        var asked = false
        HomePresenter().register(object : HomePresenter.View {
            override fun showAskForRating() { asked = true }
        })
        return asked
    }

    @Test
    fun asksForARatingOnlyWhenArmedAndMoreThanADayAfterTheFeedback() {
        assertEquals(
            listOf(true, false, false, false),
            listOf(asks(true, 25), asks(true, 23), asks(true, null), asks(false, 25))
        )
    }
}
