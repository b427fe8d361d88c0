/*
 * Builds the charging-case guide on the shared preview fragment by naming the pairing and reset
 * previews, in that order, plus a toolbar title.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.chargingcase

import androidx.annotation.StringRes
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId
import com.galvafen.melomaniaplus.home.headphones.userguide.common.UserGuidePreviewFragment

/**
 * User guide for the charging case.
 */
class ChargingCaseGuideFragment : UserGuidePreviewFragment() {

    /**
     * This is a getter, so each read builds a new list.
     */
    override val previewIds get() = listOf(PreviewId.PAIRING,
                                                PreviewId.RESET)

    @StringRes override fun getToolbarTitle() = R.string.user_guide_charging_case

}
