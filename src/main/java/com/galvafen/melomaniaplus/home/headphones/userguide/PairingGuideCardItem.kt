/*
 * A fixed Groupie list row that renders the shared headphones basic card as the pairing-guide
 * entry, with its title, the pairing icon and a right caret, while the subtitle, Lottie and
 * highlight are hidden.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide

import android.view.View
import androidx.core.view.isVisible
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemHeadphonesBasicCardBinding
import com.xwray.groupie.viewbinding.BindableItem

class PairingGuideCardItem : BindableItem<ItemHeadphonesBasicCardBinding>() {

    override fun initializeViewBinding(view: View): ItemHeadphonesBasicCardBinding =
        ItemHeadphonesBasicCardBinding.bind(view)

    /**
     * Every view's visibility is set on each bind, because a recycled view may come from another
     * card that showed the subtitle, Lottie or highlight.
     */
    override fun bind(viewBinding: ItemHeadphonesBasicCardBinding, position: Int) {
        viewBinding.headphonesBasicCardTitle.setText(R.string.user_guide_pairing_guide)
        viewBinding.headphonesBasicCardSubtitle.isVisible = false
        viewBinding.headphonesBasicCardIconImageView.setImageResource(R.drawable.ic_pairing)
        viewBinding.headphonesExpandIconImageView.isVisible = true
        viewBinding.headphonesExpandIconImageView.setImageResource(R.drawable.ic_right_caret)
        viewBinding.headphonesBasicCardLottie.isVisible = false
        viewBinding.headphonesBasicCardHighlight.isVisible = false
    }

    /**
     * Groupie uses this layout id as the view type, so this row shares recycled views with other
     * items built on the same card layout.
     */
    override fun getLayout(): Int = R.layout.item_headphones_basic_card
}
