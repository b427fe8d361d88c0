/*
 * Describes the ambient noise control card in the user guide landing list. It fills the shared
 * card layout with a fixed title, subtitle and icon. UserGuideFragment recognizes a tap on it by
 * this class and posts ShowAmbientNoiseGuide on the shared view model.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.landingpage

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideImageBinding
import com.xwray.groupie.viewbinding.BindableItem

class UserGuideAmbientNoiseItem : BindableItem<ItemUserGuideImageBinding>() {

    override fun bind(binding: ItemUserGuideImageBinding, position: Int) {
        binding.run {
            userGuideTitle.setText(R.string.user_guide_ambient_noise_control)
            userGuideSubtitle.setText(R.string.user_guide_ambient_noise_subtitle)
            userGuideCardIconImageView.setImageResource(R.drawable.ic_ambient_noise)
        }

    }

    override fun getLayout() = R.layout.item_user_guide_image

    /**
     * Groupie calls this with a view inflated from getLayout, which is why every card here can
     * bind the same binding class.
     */
    override fun initializeViewBinding(view: View): ItemUserGuideImageBinding {
        return ItemUserGuideImageBinding.bind(view)
    }

}
