/*
 * Holds the chosen star count and listens to the view's star and continue streams. On continue it
 * updates the stored rating preferences, sends the rating to the backend and picks the follow-up
 * screen. starCount survives unregister and register, so each register first repaints the view
 * from it and then subscribes again.
 */
package com.galvafen.melomaniaplus.home.settings.feedback.rate

import com.galvafen.melomaniaplus.common.BasePresenter
import com.galvafen.melomaniaplus.common.BasePresenterView
import com.galvafen.melomaniaplus.firebase.FirebaseCloudControlPoint
import com.galvafen.melomaniaplus.firebase.model.SaveRating
import com.galvafen.melomaniaplus.util.Log
import com.galvafen.melomaniaplus.util.SharedPrefs

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FeedbackRatePresenter: BasePresenter<FeedbackRatePresenter.View>() {

    companion object {
        const val TAG = "FeedbackPresenter"
    }

    /**
     * Ratings of 4 or 5 count as positive, and 1 to 3 as negative.
     */
    private val POSITIVE_MIN_STARS = 4
    private var starCount = 0
    private val controlPoint = FirebaseCloudControlPoint()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun register(view: View) {
        super.register(view)

        view.updateStars(starCount)
        // Continue stays disabled until a star is chosen, since starCount starts at 0.
        view.enableContinueButton(starCount > 0)

        addToUnsubscribe(starClickedDisposable())
        addToUnsubscribe(continueClickedDisposable())
    }

    private fun starClickedDisposable(): Disposable {
        return view!!.onStarClicked()
            .subscribe { starCount = it
                view?.updateStars(starCount)
                view?.enableContinueButton(true)
            }
    }

    private fun continueClickedDisposable(): Disposable {
        return view!!.onContinueClicked()
            .subscribe { updateStoreReviewTrigger()
                saveRating()
                nextScreen()
            }
    }

    private fun updateStoreReviewTrigger() {
        // update preference settings which could display a store review dialog
        SharedPrefs.feedbackSentOn = if (starCount >= POSITIVE_MIN_STARS) System.currentTimeMillis() else 0
        SharedPrefs.canAskForRating = starCount >= POSITIVE_MIN_STARS
    }
    private fun saveRating() {
        Log.d(TAG, "saveRating $starCount")
        SharedPrefs.feedbackStars = starCount
        // The request runs on the io scheduler, and only its result or error is logged; its
        // disposable is kept in compositeDisposable.
        val disposable = controlPoint.api
            .saveRating(SaveRating(starCount, "2.2.0 (506)"))
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Log.d(TAG, "$it") },
                { e -> Log.logThrowable(TAG, "saveRating", e) }
            )
        compositeDisposable.add(disposable)
    }

    private fun nextScreen() {
        if (starCount >= POSITIVE_MIN_STARS)
            view?.showPositiveFeedback()
        else
            view?.showNegativeFeedback()
    }

    interface View: BasePresenterView {
        fun onStarClicked(): Observable<Int>
        fun onContinueClicked(): Observable<Unit>
        fun updateStars(stars: Int)
        fun showNegativeFeedback()
        fun showPositiveFeedback()
        fun enableContinueButton(enable: Boolean)
    }
}
