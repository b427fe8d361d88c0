/*
 * Shows a single line of text from a string resource, in its own layout.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemTouchControlsTextBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * title is passed to setText, which treats it as a string resource ID rather than literal text.
 */
class TouchControlsTextItem(val title: Int) : BindableItem<ItemTouchControlsTextBinding>() {

    override fun bind(viewBinding: ItemTouchControlsTextBinding, position: Int) {
        viewBinding.touchControlsText.setText(title)
    }

    override fun initializeViewBinding(view: View): ItemTouchControlsTextBinding =
        ItemTouchControlsTextBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_touch_controls_text
}
