/*
 * Sets up the shared preview screen to show only the earbud fit preview, with the fit user guide
 * title on its toolbar.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.fit

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId
import com.galvafen.melomaniaplus.home.headphones.userguide.common.UserGuidePreviewFragment

class FitGuideFragment : UserGuidePreviewFragment() {

    /**
     * The getter builds a new one-element list each time it is read.
     */
    override val previewIds get() = listOf(PreviewId.EARBUD_FIT)

    override fun getToolbarTitle() = R.string.user_guide_fit

}
