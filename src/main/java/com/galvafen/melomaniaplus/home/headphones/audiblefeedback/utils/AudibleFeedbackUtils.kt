/*
 * Maps a device Language to the string resource that labels it in the audible feedback UI.
 */
package com.galvafen.melomaniaplus.home.headphones.audiblefeedback.utils

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language.*

object AudibleFeedbackUtils {

    // The when has no else branch, so a new Language constant without a label here stops
    // compilation.
    fun getLanguageText(language: Language?) = when (language) {
        // A null language gets the same label as OFF, so callers need no null check.
        OFF, null -> R.string.audible_feedback_off
        TONES -> R.string.audible_feedback_tones
        ENGLISH -> R.string.audible_feedback_english
        GERMAN -> R.string.audible_feedback_german
        SPANISH -> R.string.audible_feedback_spanish
        ITALIAN -> R.string.audible_feedback_italian
        JAPANESE -> R.string.audible_feedback_japanese
        KOREAN -> R.string.audible_feedback_korean
        CANTONESE -> R.string.audible_feedback_cantonese
        MANDARIN -> R.string.audible_feedback_mandarin
        FRENCH -> R.string.audible_feedback_french
        CELEBRITY -> R.string.audible_feedback_celebrity
    }
}
