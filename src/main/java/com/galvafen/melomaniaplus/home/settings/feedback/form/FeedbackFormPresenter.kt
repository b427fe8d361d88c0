/*
 * Builds a support ticket from the form text plus device and app properties, and submits it
 * through ZendeskControlPoint. On register it subscribes to the view's text-change and
 * submit-click streams. Text changes toggle the submit button and update the character counter,
 * and a click assembles a Markdown-style body and sends it. Every subscription is passed to
 * addToUnsubscribe, and each callback reads the nullable view again before using it.
 */
package com.galvafen.melomaniaplus.home.settings.feedback.form

import android.os.Build

import com.galvafen.melomaniaplus.common.BasePresenter
import com.galvafen.melomaniaplus.common.BasePresenterView
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import com.galvafen.melomaniaplus.util.SharedPrefs
import com.galvafen.melomaniaplus.zendesk.ZendeskControlPoint

import io.reactivex.Observable

class FeedbackFormPresenter : BasePresenter<FeedbackFormPresenter.View>() {
    interface View: BasePresenterView {
        fun onSubmitClicked(): Observable<Unit>

        fun getFeedbackText(): String

        fun getEmailText(): String

        fun getNameText(): String

        fun getModelText(): String

        fun descriptionTextChanges(): Observable<CharSequence>

        fun updateUsedChars(used: Int)

        fun enableSendFeedbackButton(enable: Boolean)

        fun showError()

        fun showThanksScreen()

        fun showProgressBar(show: Boolean)
    }

    private val controlPoint = ZendeskControlPoint()

    override fun register(view: View) {
        super.register(view)

        // RxBinding's textChanges emits the current text at subscription, so the button state and
        // counter are set as soon as the presenter registers.
        addToUnsubscribe(descriptionTextChangedDisposable())
        addToUnsubscribe(submitClickedDisposable())
    }

    private fun submitClickedDisposable() =
        view?.run { onSubmitClicked() }?.subscribe({
            submitTicket()
        }, {
            view?.run { showError() }
            Log.logThrowable(it)
        })

    private fun descriptionTextChangedDisposable() =
        view?.run { descriptionTextChanges() }?.subscribe({
            // For example, "hi" enables the button and shows 2 used characters, while empty text
            // disables it and shows 0.
            view?.run { enableSendFeedbackButton(it?.isNotEmpty() ?: false) }
            view?.run { updateUsedChars(it?.length ?: 0) }
        }, {
            Log.logThrowable(it)
        })

    private fun submitTicket() {
        val stringBuilder = StringBuilder()

        // The body is the feedback text, a "---" separator, a "### Properties" heading, then one
        // "* **Label**: value" line per property; a missing device name or firmware version
        // becomes an empty string.
        stringBuilder
            .append(view!!.getFeedbackText())
            .append("\n---\n")
            .append("### Properties\n")
            .append("* **Product**: ")
            .append(MelomaniaDevice.connectedDevice.value?.name ?: "")
            .append("\n* **Firmware**: ")
            .append(MelomaniaDevice.firmwareVersion.value ?: "")
            .append("\n* **App Version**: ")
            .append("2.2.0 (506)")
            .append("\n* **Stars**: ")
            .append(SharedPrefs.feedbackStars)
            .append("\n* **Android Version**: ")
            .append(Build.VERSION.RELEASE)
            .append("\n* **Name**: ")
            .append(view!!.getNameText())
            .append("\n* **Email**: ")
            .append(view!!.getEmailText())
            .append("\n* **Model**: ")
            .append(view?.getModelText())
            .append("\n")

        addToUnsubscribe(controlPoint.submitTicket(stringBuilder.toString())
            .doOnSubscribe {
                view?.run { showProgressBar(true) }
            }
            .subscribe({
                view?.run { showThanksScreen() }
                view?.run { showProgressBar(false) }
            }, {
                view?.run { showError() }
                view?.run { showProgressBar(false) }
            }))
    }

    companion object {
        const val TAG = "FeedbackFormPresenter"
    }
}
