/*
 * Presenter for the thanks screen; its register override only calls BasePresenter and adds
 * nothing.
 */
package com.galvafen.melomaniaplus.home.settings.feedback.thanks

import com.galvafen.melomaniaplus.common.BasePresenter
import com.galvafen.melomaniaplus.common.BasePresenterView

class FeedbackThanksPresenter : BasePresenter<FeedbackThanksPresenter.View>() {
    override fun register(view: View) {
        super.register(view)
    }
    interface View : BasePresenterView
}
