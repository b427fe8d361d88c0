/*
 * Navigation callbacks the feedback screens call to move between feedback steps.
 */
package com.galvafen.melomaniaplus.home.settings.feedback

interface IBrowseFeedbackListener {

    fun showPositiveFeedback()

    fun showTechSupport()

    fun showFeedbackForm()

    fun showFeedbackDone()

    fun showFeedbackThanks()

    fun showNegativeFeedback()
}
