/*
 * The single user event: an option checked, identified by its title string resource.
 */
package com.galvafen.melomaniaplus.home.headphones.audiblefeedback.viewmodel

sealed class AudibleFeedbackEvents {
    data class OnChecked(val title: Int) : AudibleFeedbackEvents()
}
