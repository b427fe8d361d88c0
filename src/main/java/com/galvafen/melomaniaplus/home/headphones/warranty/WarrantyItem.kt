/*
 * Shows the warranty card as a Groupie list item through view binding. Tapping its close icon
 * posts a dismiss event to the headphones view model that was handed in.
 */
package com.galvafen.melomaniaplus.home.headphones.warranty

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemWarrantyBinding
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEvents
import com.xwray.groupie.viewbinding.BindableItem

class WarrantyItem(private val viewModel: HeadphonesViewModel) :
    BindableItem<ItemWarrantyBinding>() {
    override fun initializeViewBinding(view: View): ItemWarrantyBinding =
        ItemWarrantyBinding.bind(view)

    override fun bind(binding: ItemWarrantyBinding, position: Int) {
        // The listener is set again on every bind, so a recycled view always posts to this item's
        // view model.
        binding.warrantyCloseIcon.setOnClickListener {
            viewModel.postEvent(HeadphonesEvents.DismissWarrantyClicked)
        }
    }

    /**
     * This layout must be the one ItemWarrantyBinding.bind can inflate against.
     */
    override fun getLayout(): Int = R.layout.item_warranty
}
