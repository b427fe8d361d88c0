/*
 * Sets up the wired-mode user-guide preview. It supplies one preview id and a title string
 * resource, and the bottom navigation bar shows unless the caller passes false.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.wiredmode

import androidx.annotation.StringRes
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.IBottomNavBarInfo
import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId
import com.galvafen.melomaniaplus.home.headphones.userguide.common.UserGuidePreviewFragment

class WiredModeGuideFragment(private val showBottomNavBar: Boolean = true) : UserGuidePreviewFragment(), IBottomNavBarInfo {

    override fun isShowBottomNavigationBar() = showBottomNavBar

    /**
     * Builds a fresh list on each access, holding only WIRED_MODE.
     */
    override val previewIds: List<PreviewId>
        get() = listOf(PreviewId.WIRED_MODE)

    @StringRes
    override fun getToolbarTitle(): Int {
        return R.string.user_guide_wired_mode_title
    }
}
