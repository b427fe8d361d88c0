/*
 * One-off effects the audible feedback screen emits: a checked option's title, or a tones help
 * request.
 */
package com.galvafen.melomaniaplus.home.headphones.audiblefeedback.viewmodel

sealed class AudibleFeedbackEffects {
    data class OnChecked(val title: Int) : AudibleFeedbackEffects()
    object OnTonesHelpClicked : AudibleFeedbackEffects()
}
