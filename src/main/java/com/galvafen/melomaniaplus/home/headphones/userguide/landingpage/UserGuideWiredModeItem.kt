/*
 * Uses the same image card layout as the voice assistant item but fills it with the wired mode
 * title, subtitle and icon; Groupie inflates the layout from getLayout, binds it through
 * initializeViewBinding and then calls bind.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.landingpage

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideImageBinding
import com.xwray.groupie.viewbinding.BindableItem

class UserGuideWiredModeItem : BindableItem<ItemUserGuideImageBinding>() {

    override fun initializeViewBinding(view: View): ItemUserGuideImageBinding =
        ItemUserGuideImageBinding.bind(view)

    /**
     * The content is fixed and does not depend on position.
     */
    override fun bind(binding: ItemUserGuideImageBinding, position: Int) {
        binding.apply {
            userGuideTitle.setText(R.string.user_guide_wired_mode_title)
            userGuideSubtitle.setText(R.string.user_guide_wired_mode_subtitle)
            userGuideCardIconImageView.setImageResource(R.drawable.ic_wired_mode)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_user_guide_image
    }
}
