/*
 * Shows a headphones basic card as an error notice. It sets the title from a string resource and
 * the pairing icon, hides the subtitle, expand icon and animation, and shows the highlight strip
 * in the error color. getLayout and initializeViewBinding both refer to
 * item_headphones_basic_card, so the two must change together.
 */
package com.galvafen.melomaniaplus.home.headphones.permissions

import android.view.View
import androidx.core.content.ContextCompat
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemHeadphonesBasicCardBinding
import com.xwray.groupie.viewbinding.BindableItem

class BluetoothDisabledItem : BindableItem<ItemHeadphonesBasicCardBinding>() {

    override fun initializeViewBinding(view: View): ItemHeadphonesBasicCardBinding {
        return ItemHeadphonesBasicCardBinding.bind(view)
    }

    override fun bind(binding: ItemHeadphonesBasicCardBinding, position: Int) {
        with(binding) {
            headphonesBasicCardTitle.setText(R.string.permissions_bluetooth_is_desabled)
            headphonesBasicCardSubtitle.visibility = View.GONE
            headphonesBasicCardIconImageView.setImageResource(R.drawable.ic_pairing)
            headphonesExpandIconImageView.visibility = View.GONE
            headphonesBasicCardLottie.visibility = View.GONE
            headphonesBasicCardHighlight.run {
                visibility = View.VISIBLE
                // The color is resolved through the card's own context, so it comes from that
                // context's resources.
                setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.color_error))
            }
        }
    }

    override fun getLayout() = R.layout.item_headphones_basic_card
}
