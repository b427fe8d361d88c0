/*
 * Draws a static entry card for touch controls in the shared basic card layout. It sets the title
 * and icon and shows a right caret. It hides the subtitle, animation and highlight views.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemHeadphonesBasicCardBinding
import com.xwray.groupie.viewbinding.BindableItem

class TouchControlsCardItem : BindableItem<ItemHeadphonesBasicCardBinding>() {

    override fun initializeViewBinding(view: View): ItemHeadphonesBasicCardBinding {
        return ItemHeadphonesBasicCardBinding.bind(view)
    }

    override fun bind(viewBinding: ItemHeadphonesBasicCardBinding, position: Int) {
        viewBinding.headphonesBasicCardTitle.setText(R.string.touch_controls_title)

        // Every view's visibility is set explicitly because this layout is shared. Groupie keys
        // view types by layout, so a recycled view may still show another item's state.
        viewBinding.headphonesBasicCardSubtitle.visibility = View.GONE

        viewBinding.headphonesBasicCardIconImageView.setImageResource(R.drawable.ic_touch_controls)

        viewBinding.headphonesExpandIconImageView.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_right_caret)
        }

        // The Lottie and highlight views are always hidden here.
        viewBinding.headphonesBasicCardLottie.visibility = View.GONE
        viewBinding.headphonesBasicCardHighlight.visibility = View.GONE
    }

    override fun getLayout(): Int = R.layout.item_headphones_basic_card
}
