/*
 * Renders the same basic card as the pairing-guide row, but labelled as the user guide with its
 * own icon. Unlike that row, it keeps a reference to the binding while bound and drops it on
 * unbind.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide

import android.view.View
import androidx.core.view.isVisible
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemHeadphonesBasicCardBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class UserGuideCardItem : BindableItem<ItemHeadphonesBasicCardBinding>() {

    /**
     * Set in bind and cleared in unbind, so it is null whenever no view is attached to this item.
     */
    private var binding : ItemHeadphonesBasicCardBinding? = null

    override fun initializeViewBinding(view: View): ItemHeadphonesBasicCardBinding =
        ItemHeadphonesBasicCardBinding.bind(view)

    /**
     * Visibilities are reset on every bind because the recycled view may have been showing them
     * for another card.
     */
    override fun bind(viewBinding: ItemHeadphonesBasicCardBinding, position: Int) {
        this.binding = viewBinding

        viewBinding.headphonesBasicCardTitle.setText(R.string.headphones_user_guide)
        viewBinding.headphonesBasicCardSubtitle.isVisible = false
        viewBinding.headphonesBasicCardIconImageView.setImageResource(R.drawable.ic_user_guide)
        viewBinding.headphonesExpandIconImageView.isVisible = true
        viewBinding.headphonesExpandIconImageView.setImageResource(R.drawable.ic_right_caret)
        viewBinding.headphonesBasicCardLottie.isVisible = false
        viewBinding.headphonesBasicCardHighlight.isVisible = false
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemHeadphonesBasicCardBinding>) {
        super.unbind(viewHolder)
        // Clearing the reference after the parent unbind keeps this item from holding a recycled
        // view that another row may now be bound to.
        binding = null
    }

    override fun getLayout(): Int = R.layout.item_headphones_basic_card
}
