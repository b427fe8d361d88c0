/*
 * Describes the earbud fit card, which is the first entry in the user guide landing list. It binds
 * a fixed title, subtitle and icon into the shared card layout. A tap on it makes
 * UserGuideFragment post ShowFitGuide on the shared view model.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.landingpage

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideImageBinding
import com.xwray.groupie.viewbinding.BindableItem

class UserGuideFitItem : BindableItem<ItemUserGuideImageBinding>() {

    override fun bind(binding: ItemUserGuideImageBinding, position: Int) {
        binding.run {
            userGuideTitle.setText(R.string.user_guide_fit)
            userGuideSubtitle.setText(R.string.user_guide_fit_subtitle)
            userGuideCardIconImageView.setImageResource(R.drawable.ic_earbud_fit)
        }
    }

    override fun getLayout() = R.layout.item_user_guide_image

    override fun initializeViewBinding(view: View): ItemUserGuideImageBinding {
        return ItemUserGuideImageBinding.bind(view)
    }

}
