/*
 * View state for the audible feedback screen, with one Int field defaulting to zero.
 */
package com.galvafen.melomaniaplus.home.headphones.audiblefeedback.viewmodel

data class AudibleFeedbackViewState(
    var dummy: Int = 0
)
