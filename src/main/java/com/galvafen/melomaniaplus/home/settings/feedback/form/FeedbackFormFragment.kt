/*
 * Shows the feedback form, prefilled with the device brand and model, and hands its widgets to
 * FeedbackFormPresenter as Rx streams, getters and setters. The presenter is registered in
 * onResume and unregistered in onPause, so its subscriptions exist only while the fragment is
 * resumed. The binding lives from onCreateView to onDestroyView, so every accessor checks it for
 * null first. When a ticket succeeds, navigation goes to the parent fragment through the
 * IBrowseFeedbackListener found in onAttach.
 */
package com.galvafen.melomaniaplus.home.settings.feedback.form

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.FragmentFeedbackFormBinding
import com.galvafen.melomaniaplus.home.settings.feedback.IBrowseFeedbackListener
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable

class FeedbackFormFragment : Fragment(), FeedbackFormPresenter.View {
    /**
     * Created with the fragment and reused across each resume and pause cycle.
     */
    private val presenter: FeedbackFormPresenter = FeedbackFormPresenter()

    private var binding: FragmentFeedbackFormBinding? = null

    /**
     * Null when the parent fragment does not implement the listener, and then showThanksScreen
     * does nothing.
     */
    private var browseFeedbackListener: IBrowseFeedbackListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentFeedbackFormBinding.inflate(inflater, container, false)
        // Prefills the device field, for example as "brand model"; the user may edit it, and
        // getModelText reads the edited value.
        binding?.feedbackFormDeviceEditText?.setText("${Build.BRAND} ${Build.MODEL}")

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the stream methods return Observable.empty(), which completes without
        // emitting, and the text getters return the string "null", because Kotlin's toString on a
        // null receiver returns "null".
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the parent is missing or has the
        // wrong type.
        browseFeedbackListener = parentFragment as? IBrowseFeedbackListener
    }

    override fun onResume() {
        super.onResume()
        presenter.register(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.unregister()
    }

    override fun onSubmitClicked(): Observable<Unit> {
        return binding?.feedbackFormSubmitFeedbackButton?.run {
            clicks()
        } ?: Observable.empty()
    }

    override fun getFeedbackText() = binding?.feedbackFormYourFeedbackEditText?.text.toString()

    override fun getEmailText() = binding?.feedbackFormEmailEditText?.text.toString()

    override fun getNameText() = binding?.feedbackFormNameEditText?.text.toString()

    override fun getModelText() = binding?.feedbackFormDeviceEditText?.text.toString()

    override fun descriptionTextChanges(): Observable<CharSequence> {
        return binding?.feedbackFormYourFeedbackEditText?.run {
            textChanges()
        } ?: Observable.empty()
    }

    override fun updateUsedChars(used: Int) {
        binding?.feedbackFormUsedChars?.run {
            // Shows the count against the user_feedback_max_length resource; for example, 12 typed
            // characters give "12 / " followed by that limit.
            text = "$used / ${this@FeedbackFormFragment.resources.getInteger(R.integer.user_feedback_max_length)}"
        }
    }

    override fun enableSendFeedbackButton(enable: Boolean) {
        binding?.feedbackFormSubmitFeedbackButton?.run {
            isEnabled = enable
        }
    }

    override fun showError() {
        // Uses a long toast, so the error appears even when the form view is gone.
        Toast.makeText(context, getString(R.string.feedback_error_sending_feedback), Toast.LENGTH_LONG).show()
    }

    override fun showThanksScreen() {
        browseFeedbackListener?.showFeedbackThanks()
    }

    override fun showProgressBar(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        val visibility = if (show) View.VISIBLE else View.GONE
        binding?.feedbackFormProgressBar?.run {
            this.visibility = visibility
        }
    }
}
