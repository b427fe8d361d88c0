/*
 * Binds the shared user-guide image layout as the M100 card in a Groupie list. It sets the M100
 * title and shows the small M100 product photo. It also sets the subtitle and icon visibility
 * explicitly every time.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.pairingguide

import android.view.View
import androidx.core.view.isVisible
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideImageBinding
import com.xwray.groupie.viewbinding.BindableItem

class PairingGuideM100Item : BindableItem<ItemUserGuideImageBinding>() {
    override fun initializeViewBinding(view: View): ItemUserGuideImageBinding {
        return ItemUserGuideImageBinding.bind(view)
    }

    override fun bind(binding: ItemUserGuideImageBinding, position: Int) {
        binding.apply {
            userGuideTitle.setText(R.string.pairing_guide_melomania_m100)
            // Visibility is set both ways on each bind, so a reused view that was shown with a
            // subtitle or icon ends up with only the photo.
            userGuideSubtitle.isVisible = false
            userGuideCardIconImageView.isVisible = false
            userGuideCardPhotoImageView.isVisible = true
            userGuideCardPhotoImageView.setImageResource(R.drawable.ic_product_image_small_m100)
        }
    }

    override fun getLayout(): Int = R.layout.item_user_guide_image
}
