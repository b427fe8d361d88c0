/*
 * Fills the shared item_user_guide_image card with the voice assistant title, subtitle and icon
 * for a Groupie list: Groupie inflates the layout named by getLayout, wraps it through
 * initializeViewBinding, then calls bind to set the content.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.landingpage

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideImageBinding
import com.xwray.groupie.viewbinding.BindableItem

class UserGuideVoiceAssistantItem : BindableItem<ItemUserGuideImageBinding>() {

    override fun initializeViewBinding(view: View): ItemUserGuideImageBinding =
        ItemUserGuideImageBinding.bind(view)

    /**
     * The position argument is ignored, so the card shows the same content wherever it sits in the
     * list.
     */
    override fun bind(binding: ItemUserGuideImageBinding, position: Int) {
        binding.apply {
            userGuideTitle.setText(R.string.user_guide_voice_assistant)
            userGuideSubtitle.setText(R.string.user_guide_voice_assistant_subtitle)
            userGuideCardIconImageView.setImageResource(R.drawable.ic_voice_assistant)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_user_guide_image
    }
}
