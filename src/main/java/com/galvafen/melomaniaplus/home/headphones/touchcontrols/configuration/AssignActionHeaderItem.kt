/*
 * Supplies the fixed header row placed first in the action list, inflated from
 * item_assign_action_header and bound through view binding.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols.configuration

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemAssignActionHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class AssignActionHeaderItem : BindableItem<ItemAssignActionHeaderBinding>() {

    /**
     * Groupie calls this to wrap the inflated row view before bind runs.
     */
    override fun initializeViewBinding(view: View): ItemAssignActionHeaderBinding {
        return ItemAssignActionHeaderBinding.bind(view)
    }

    // Static header, nothing to bind
    override fun bind(binding: ItemAssignActionHeaderBinding, position: Int) {
    }

    override fun getLayout() = R.layout.item_assign_action_header
}
