/*
 * Shows the same error-styled basic card as BluetoothDisabledItem and differs from it only in the
 * title string resource. It sets the pairing icon, hides the subtitle, expand icon and animation,
 * and shows the highlight in the error color.
 */
package com.galvafen.melomaniaplus.home.headphones.permissions

import android.view.View
import androidx.core.content.ContextCompat
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemHeadphonesBasicCardBinding
import com.xwray.groupie.viewbinding.BindableItem

class BluetoothPermissionsItem : BindableItem<ItemHeadphonesBasicCardBinding>() {

    override fun initializeViewBinding(view: View): ItemHeadphonesBasicCardBinding {
        return ItemHeadphonesBasicCardBinding.bind(view)
    }

    override fun bind(binding: ItemHeadphonesBasicCardBinding, position: Int) {
        with(binding) {
            headphonesBasicCardTitle.setText(R.string.permissions_bluetooth_disabled)
            // Visibility is set explicitly on every bind because Groupie recycles views between
            // items with the same layout, so a card last used by another item starts in this
            // item's state.
            headphonesBasicCardSubtitle.visibility = View.GONE
            headphonesBasicCardIconImageView.setImageResource(R.drawable.ic_pairing)
            headphonesExpandIconImageView.visibility = View.GONE
            headphonesBasicCardLottie.visibility = View.GONE
            headphonesBasicCardHighlight.run {
                visibility = View.VISIBLE
                setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.color_error))
            }
        }
    }

    override fun getLayout() = R.layout.item_headphones_basic_card
}
