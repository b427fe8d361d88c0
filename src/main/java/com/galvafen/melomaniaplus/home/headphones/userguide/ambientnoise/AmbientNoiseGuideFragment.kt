/*
 * Sets up a user-guide preview screen that shows only the ambient-noise-modes preview under its
 * own toolbar title, and lets the caller choose whether the bottom navigation bar stays visible.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.ambientnoise

import androidx.annotation.StringRes
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.IBottomNavBarInfo
import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId
import com.galvafen.melomaniaplus.home.headphones.userguide.common.UserGuidePreviewFragment

class AmbientNoiseGuideFragment @JvmOverloads constructor(
    private val showBottomNavBar: Boolean = true
): UserGuidePreviewFragment(), IBottomNavBarInfo {

    override fun isShowBottomNavigationBar() = showBottomNavBar

    override val previewIds: List<PreviewId> get() = listOf(
        PreviewId.AMBIENT_NOISE_MODES
    )

    @StringRes override fun getToolbarTitle(): Int = R.string.user_guide_ambient_noise_control
}
