/*
 * When a view registers, asks it to show the rating prompt if prompting is allowed and at least a
 * day has passed since feedback was sent.
 */
package com.galvafen.melomaniaplus.home

import android.text.format.DateUtils
import com.galvafen.melomaniaplus.common.BasePresenter
import com.galvafen.melomaniaplus.common.BasePresenterView
import com.galvafen.melomaniaplus.util.SharedPrefs

class HomePresenter() : BasePresenter<HomePresenter.View>() {
    companion object {
        private const val TAG = "HomePresenter"
        private const val RATING_PROMPT_MIN_ELAPSED_TIME = DateUtils.DAY_IN_MILLIS
    }

    interface View : BasePresenterView {
        fun showAskForRating()
    }

    override fun register(view: View) {
        super.register(view)

        // The feedbackSentOn > 0 check skips the unset case; if feedback was sent at t ms, the
        // prompt shows only once the clock passes t + 86,400,000.
        if (SharedPrefs.canAskForRating &&
            SharedPrefs.feedbackSentOn > 0 &&
            System.currentTimeMillis() > SharedPrefs.feedbackSentOn + RATING_PROMPT_MIN_ELAPSED_TIME
        ) {
            view.showAskForRating()
        }
    }
}
