/*
 * Describes the playback card in the user guide landing list. It binds a fixed title, subtitle and
 * play/pause icon into the shared card layout. UserGuideFragment maps a tap on it to a
 * ShowPlaybackGuide effect.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.landingpage

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideImageBinding
import com.xwray.groupie.viewbinding.BindableItem

class UserGuidePlaybackItem : BindableItem<ItemUserGuideImageBinding>() {

    override fun getLayout() = R.layout.item_user_guide_image

    /**
     * The position is unused because the content never varies.
     */
    override fun bind(binding: ItemUserGuideImageBinding, position: Int) {
        binding.run {
            userGuideTitle.setText(R.string.user_guide_playback)
            userGuideSubtitle.setText(R.string.user_guide_playback_subtitle)
            userGuideCardIconImageView.setImageResource(R.drawable.ic_play_pause)
        }
    }

    override fun initializeViewBinding(view: View) = ItemUserGuideImageBinding.bind(view)

}
