/*
 * A Groupie row that reuses the basic headphones card layout as a fixed entry for the custom API
 * test, with a settings icon, a right caret and a title, and with its subtitle, animation and
 * highlight hidden.
 */
package com.galvafen.melomaniaplus.home.headphones.customapitest

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemHeadphonesBasicCardBinding
import com.xwray.groupie.viewbinding.BindableItem

class CustomApiTestItem : BindableItem<ItemHeadphonesBasicCardBinding>() {

    override fun initializeViewBinding(view: View): ItemHeadphonesBasicCardBinding {
        return ItemHeadphonesBasicCardBinding.bind(view)
    }

    override fun bind(binding: ItemHeadphonesBasicCardBinding, position: Int) {
        binding.headphonesBasicCardTitle.setText(R.string.headphones_custom_api_test)
        binding.headphonesBasicCardSubtitle.visibility = View.GONE

        binding.headphonesBasicCardIconImageView.setImageResource(R.drawable.ic_settings)

        // Every visibility is set explicitly because Groupie can reuse this view from another item
        // of the same layout, which may have left it in a different state.
        binding.headphonesExpandIconImageView.visibility = View.VISIBLE
        binding.headphonesExpandIconImageView.setImageResource(R.drawable.ic_right_caret)

        binding.headphonesBasicCardLottie.visibility = View.GONE
        binding.headphonesBasicCardHighlight.visibility = View.GONE
    }

    override fun getLayout(): Int = R.layout.item_headphones_basic_card
}
