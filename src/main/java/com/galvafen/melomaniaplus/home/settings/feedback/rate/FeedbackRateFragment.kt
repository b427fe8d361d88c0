/*
 * Shows five star buttons and a continue button for rating the app. It turns their clicks into Rx
 * streams, and FeedbackRatePresenter subscribes to them while the fragment is resumed. The
 * presenter calls back to redraw the stars, enable continue and open the positive or negative
 * follow-up screen through the parent fragment. On each resume the host activity's toolbar gets
 * the feedback title and a back arrow.
 */
package com.galvafen.melomaniaplus.home.settings.feedback.rate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.FragmentFeedbackBinding
import com.galvafen.melomaniaplus.home.IToolbarListener
import com.galvafen.melomaniaplus.home.settings.feedback.IBrowseFeedbackListener
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FeedbackRateFragment : Fragment(), FeedbackRatePresenter.View {

    private val presenter: FeedbackRatePresenter = FeedbackRatePresenter()
    /**
     * Lives as long as the fragment, so it outlasts view recreation. Being a PublishSubject, it
     * drops star clicks made while no presenter is subscribed.
     */
    private val starClickedPublishSubject = PublishSubject.create<Int>()!!

    private var binding: FragmentFeedbackBinding? = null
    private var toolbarListener: IToolbarListener? = null
    private var browseFeedbackListener: IBrowseFeedbackListener? = null

    // region Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        // Each star pushes its own position, 1 to 5, as the new rating.
        binding?.feedbackStar1?.setOnClickListener { starClickedPublishSubject.onNext(1) }
        binding?.feedbackStar2?.setOnClickListener { starClickedPublishSubject.onNext(2) }
        binding?.feedbackStar3?.setOnClickListener { starClickedPublishSubject.onNext(3) }
        binding?.feedbackStar4?.setOnClickListener { starClickedPublishSubject.onNext(4) }
        binding?.feedbackStar5?.setOnClickListener { starClickedPublishSubject.onNext(5) }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        toolbarListener = context as? IToolbarListener
        browseFeedbackListener = parentFragment as? IBrowseFeedbackListener
    }

    // region Presenter

    override fun onResume() {
        super.onResume()
        presenter.register(this)
        toolbarListener?.setToolbarTitle(R.string.feedback_title)
        toolbarListener?.showToolbarBack(true)
    }

    override fun onPause() {
        super.onPause()
        presenter.unregister()
    }

    // endregion

    override fun onStarClicked(): Observable<Int> = starClickedPublishSubject

    /**
     * Built on the current button, so it must be called after onCreateView. Without a binding it
     * returns an empty stream that never emits a click.
     */
    override fun onContinueClicked(): Observable<Unit> = binding?.feedbackContinueButton?.clicks() ?: Observable.empty()

    override fun updateStars(stars: Int) {
        binding?.let {
            // Fills every star at or below the rating and outlines the rest. For example, stars =
            // 3 fills stars 1 to 3 and outlines 4 and 5, and stars = 0 outlines all five.
            val views = listOf(it.feedbackStar1, it.feedbackStar2, it.feedbackStar3, it.feedbackStar4, it.feedbackStar5)
            (1..views.size).forEach { n -> views[n-1].setImageResource(if (stars >= n) R.drawable.ic_star_filled else R.drawable.ic_star_outline) }
        }
    }

    override fun showNegativeFeedback() {
        browseFeedbackListener?.showNegativeFeedback()
    }

    override fun showPositiveFeedback() {
        browseFeedbackListener?.showPositiveFeedback()
    }

    override fun enableContinueButton(enable: Boolean) {
        binding?.feedbackContinueButton?.isEnabled = enable
    }
}
