/*
 * Sets up the user-guide preview screen for the voice assistant. It gives the base preview
 * fragment one preview id and a toolbar title string, and fixes at construction whether the bottom
 * navigation bar is shown.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.voiceassistant

import androidx.annotation.StringRes
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.IBottomNavBarInfo
import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId
import com.galvafen.melomaniaplus.home.headphones.userguide.common.UserGuidePreviewFragment

class VoiceAssistantGuideFragment(
    private val showBottomNavBar: Boolean = true
) : UserGuidePreviewFragment(), IBottomNavBarInfo {
    override fun isShowBottomNavigationBar(): Boolean {
        return showBottomNavBar
    }

    /**
     * The getter builds a new one-element list on every read.
     */
    override val previewIds: List<PreviewId>
        get() = listOf(
            PreviewId.VOICE_ASSISTANT
        )

    @StringRes
    override fun getToolbarTitle(): Int {
        return R.string.touch_controls_voice_assistant
    }
}
