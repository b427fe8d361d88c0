/*
 * Turns a checked audible feedback option into a device language change. The view sends OnChecked
 * with the option's title resource id. handleEvent maps that id back to a Language and passes it
 * to MelomaniaDevice.setLanguage. getLanguage is the reverse of
 * AudibleFeedbackUtils.getLanguageText, so the two lists must stay matched.
 */
package com.galvafen.melomaniaplus.home.headphones.audiblefeedback.viewmodel

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.MVIViewModel
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language.*
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AudibleFeedbackViewModel :
    MVIViewModel<AudibleFeedbackViewState, AudibleFeedbackEvents, AudibleFeedbackEffects>() {

    /**
     * Nothing here writes to this flow, so observers only ever see the initial view state.
     */
    private val _state = MutableStateFlow(AudibleFeedbackViewState())

    override val state: StateFlow<AudibleFeedbackViewState>
        get() = _state

    override fun handleEvent(event: AudibleFeedbackEvents) {
        when (event) {
            is AudibleFeedbackEvents.OnChecked -> MelomaniaDevice.setLanguage(
                getLanguage(event.title)
            )
        }
    }

    /**
     * Any id outside the list, such as an unrelated string resource, falls back to OFF instead of
     * failing.
     */
    private fun getLanguage(title: Int) = when (title) {
        R.string.audible_feedback_off -> OFF
        R.string.audible_feedback_tones -> TONES
        R.string.audible_feedback_english -> ENGLISH
        R.string.audible_feedback_german -> GERMAN
        R.string.audible_feedback_spanish -> SPANISH
        R.string.audible_feedback_italian -> ITALIAN
        R.string.audible_feedback_japanese -> JAPANESE
        R.string.audible_feedback_korean -> KOREAN
        R.string.audible_feedback_cantonese -> CANTONESE
        R.string.audible_feedback_mandarin -> MANDARIN
        R.string.audible_feedback_french -> FRENCH
        R.string.audible_feedback_celebrity -> CELEBRITY
        else -> OFF
    }

    companion object {
        const val TAG = "AudibleFeedbackViewModel"
    }
}
