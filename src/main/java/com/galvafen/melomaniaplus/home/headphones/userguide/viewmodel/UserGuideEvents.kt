package com.galvafen.melomaniaplus.home.headphones.userguide.viewmodel

import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId

/**
 * Events processed by the [UserGuideViewModel] [MVIViewModel.handleEvent]
 */
sealed class UserGuideEvents {

    /**
     * Event fired when a button press is received
     *
     * @property id the [PreviewId] of the pressed button
     */
    data class OnButtonPressed(val id: PreviewId) : UserGuideEvents()

    /**
     * Event fired when an animation has finished executing
     *
     * Corresponding [UserGuideViewState.previewId] will be set to null
     */
    object OnAnimationComplete : UserGuideEvents()

}
