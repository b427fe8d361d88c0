package com.galvafen.melomaniaplus.home.headphones.userguide.viewmodel

import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId

/**
 * State of the user guide
 *
 * @property previewId the current [PreviewId] to display
 */
data class UserGuideViewState(
        val previewId: PreviewId? = null
)
