package com.galvafen.melomaniaplus.home.headphones.userguide.playback

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.IBottomNavBarInfo
import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId
import com.galvafen.melomaniaplus.home.headphones.userguide.common.UserGuidePreviewFragment
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice

/**
 * Interactive user guide that shows preview of the playback actions
 */
class PlaybackGuideFragment(private val showBottomNavBar: Boolean = true) : UserGuidePreviewFragment(), IBottomNavBarInfo {

    /**
     * Defaults to true, so the bottom navigation bar shows unless the caller passes false.
     */
    override fun isShowBottomNavigationBar() = showBottomNavBar

    /**
     * The list of gestures to display user guide preview for
     */
    override val previewIds: List<PreviewId> get() {
        // The list is mutable so the M100 entry can be appended; these five playback previews are
        // included for every device type.
        val buttonList = arrayListOf(
            PreviewId.PLAYBACK_PLAY_PAUSE,
            PreviewId.PLAYBACK_SKIP_TRACK,
            PreviewId.PLAYBACK_PREVIOUS_TRACK,
            PreviewId.PLAYBACK_VOLUME_UP,
            PreviewId.PLAYBACK_VOLUME_DOWN
        )

        // If the deviceType is M100 then add this Power on off guide to the list
        when (MelomaniaDevice.deviceType){
            // Only M100 gets the power on/off preview, and it is appended last. Other device types
            // return just the five entries.
            DeviceType.MELOMANIA_M100 -> {
                buttonList.add(PreviewId.PLAYBACK_POWER_ON_OFF)
            }
            else -> {}
        }

        return buttonList
    }

    override fun getToolbarTitle() =
        R.string.user_guide_playback
}
