/*
 * A fixed list row that shows the auto power down text layout. bind sets nothing, so the row shows
 * only what the layout itself defines.
 */
package com.galvafen.melomaniaplus.home.headphones.autopowerdown

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemAutoPowerDownTextBinding
import com.xwray.groupie.viewbinding.BindableItem

class APDTextItem : BindableItem<ItemAutoPowerDownTextBinding>() {
    override fun initializeViewBinding(view: View): ItemAutoPowerDownTextBinding =
        ItemAutoPowerDownTextBinding.bind(view)

    override fun bind(
        binding: ItemAutoPowerDownTextBinding,
        position: Int
    ) {
    }

    override fun getLayout() = R.layout.item_auto_power_down_text
}
