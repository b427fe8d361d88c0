/*
 * Adds a divider row to the audible feedback list; the item_separator layout supplies its whole
 * look, so bind has nothing to set.
 */
package com.galvafen.melomaniaplus.home.headphones.audiblefeedback.selection.groupie

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemSeparatorBinding
import com.xwray.groupie.viewbinding.BindableItem

class SeparatorItem : BindableItem<ItemSeparatorBinding>() {
    override fun initializeViewBinding(view: View) = ItemSeparatorBinding.bind(view)

    override fun getLayout() = R.layout.item_separator

    override fun bind(
        binding: ItemSeparatorBinding,
        position: Int
    ) {
    }
}
