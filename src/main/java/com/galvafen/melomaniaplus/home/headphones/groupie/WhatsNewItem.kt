/*
 * Fills the shared basic Headphones card layout as a fixed What's new entry with a title, an icon
 * and a right caret, and with the subtitle, Lottie view and highlight hidden. It reads no data, so
 * every bind sets the same values.
 */
package com.galvafen.melomaniaplus.home.headphones.groupie

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemHeadphonesBasicCardBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * What's new card item, shown with the basic Headphones card layout.
 */
class WhatsNewItem : BindableItem<ItemHeadphonesBasicCardBinding>() {
    override fun initializeViewBinding(view: View): ItemHeadphonesBasicCardBinding {
        return ItemHeadphonesBasicCardBinding.bind(view)
    }

    override fun bind(binding: ItemHeadphonesBasicCardBinding, position: Int) {
        with(binding) {
            headphonesBasicCardTitle.apply {
                setText(R.string.headphones_whats_new)
            }

            // RecyclerView reuses views of a layout across items, so each bind sets every optional
            // view's visibility itself instead of relying on the layout's defaults.
            headphonesBasicCardSubtitle.visibility = View.GONE

            headphonesBasicCardIconImageView.setImageResource(R.drawable.ic_whats_new)
            headphonesExpandIconImageView.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_right_caret)
            }

            headphonesBasicCardLottie.visibility = View.GONE
            headphonesBasicCardHighlight.visibility = View.GONE
        }
    }

    override fun getLayout(): Int = R.layout.item_headphones_basic_card
}
