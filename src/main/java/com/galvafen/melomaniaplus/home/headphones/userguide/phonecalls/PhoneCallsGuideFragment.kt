/*
 * Builds the phone-call gesture guide. Each read of the previewIds override creates a new list
 * with the answer, end and reject previews, and adds mic mute only for P100 and P100 SE devices.
 * The constructor flag decides whether the bottom navigation bar shows.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.phonecalls

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.IBottomNavBarInfo
import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId
import com.galvafen.melomaniaplus.home.headphones.userguide.common.UserGuidePreviewFragment
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice

/**
 * Interactive user guide opened when learning about phone call actions
 */
class PhoneCallsGuideFragment(private val showBottomNavBar: Boolean = true) : UserGuidePreviewFragment(), IBottomNavBarInfo {

    /**
     * The flag defaults to true, so a caller that leaves out the argument gets the bar shown.
     */
    override fun isShowBottomNavigationBar() = showBottomNavBar

    /**
     * The list of gestures to display user guide preview for
     */
    override val previewIds: List<PreviewId> get() {
        val buttonList = arrayListOf(
                PreviewId.PHONE_CALLS_ANSWER,
                PreviewId.PHONE_CALLS_END,
                PreviewId.PHONE_CALLS_REJECT
        )
        // The device type is read on each getter call. A P100 gives four entries; any other type
        // gives three.
        when (MelomaniaDevice.deviceType) {
            DeviceType.MELOMANIA_P100,
            DeviceType.MELOMANIA_P100_SE -> {
                buttonList.add(PreviewId.PHONE_CALLS_MIC_MUTE)
            }
            else -> {}
        }

        return buttonList
    }

    override fun getToolbarTitle() =
        R.string.user_guide_phone_calls
}
