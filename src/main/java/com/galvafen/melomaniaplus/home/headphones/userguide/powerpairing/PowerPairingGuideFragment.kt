package com.galvafen.melomaniaplus.home.headphones.userguide.powerpairing

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.IBottomNavBarInfo
import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId
import com.galvafen.melomaniaplus.home.headphones.userguide.common.UserGuidePreviewFragment

// This fragment implements the power and pairing user guide.
// It extends from UserGuidePreviewFragment
class PowerPairingGuideFragment(private val showBottomNavBar: Boolean = true) : UserGuidePreviewFragment(), IBottomNavBarInfo {

    /**
     * Defaults to true, so the bottom navigation bar shows unless the caller passes false.
     */
    override fun isShowBottomNavigationBar() = showBottomNavBar

    /**
     * The list of gestures to display user guide preview for
     */
    override val previewIds: List<PreviewId> get() {
        // The same four previews for every device, with no device-type check unlike the other
        // guides.
        return arrayListOf(
                PreviewId.POWER_ON,
                PreviewId.POWER_OFF,
                PreviewId.PAIRING,
                PreviewId.RESET
        )
    }

    override fun getToolbarTitle() =
            R.string.user_guide_power_pairing
}
