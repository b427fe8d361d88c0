/*
 * Turns the shared image card layout into an A100 product card for the pairing guide: bind shows
 * the title and the product photo and hides the subtitle and icon views that the other items fill.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.pairingguide

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideImageBinding
import com.xwray.groupie.viewbinding.BindableItem

class PairingGuideA100Item : BindableItem<ItemUserGuideImageBinding>() {

    override fun initializeViewBinding(view: View): ItemUserGuideImageBinding =
        ItemUserGuideImageBinding.bind(view)

    override fun bind(binding: ItemUserGuideImageBinding, position: Int) {
        binding.apply {
            userGuideTitle.setText(R.string.pairing_guide_melomania_a100)
            // Visibility is set explicitly in both directions, so the photo appears in place of
            // the icon whatever visibility the layout starts with.
            userGuideSubtitle.visibility = View.GONE
            userGuideCardIconImageView.visibility = View.GONE
            userGuideCardPhotoImageView.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_product_image_small_a100)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_user_guide_image
    }
}
