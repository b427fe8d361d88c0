/*
 * Presenter for the positive-feedback screen; its register only defers to BasePresenter and its
 * View declares no methods.
 */
package com.galvafen.melomaniaplus.home.settings.feedback.positive

import com.galvafen.melomaniaplus.common.BasePresenter
import com.galvafen.melomaniaplus.common.BasePresenterView

class PositiveFeedbackPresenter: BasePresenter<PositiveFeedbackPresenter.View>() {

    override fun register(view: View) {
        super.register(view)
    }

    interface View: BasePresenterView {
    }
}
