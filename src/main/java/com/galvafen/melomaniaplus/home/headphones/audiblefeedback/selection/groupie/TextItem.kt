/*
 * Adds a text row to the audible feedback list. bind sets nothing, so whatever
 * item_audible_feedback_text shows comes from the layout alone.
 */
package com.galvafen.melomaniaplus.home.headphones.audiblefeedback.selection.groupie

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemAudibleFeedbackTextBinding
import com.xwray.groupie.viewbinding.BindableItem

class TextItem : BindableItem<ItemAudibleFeedbackTextBinding>() {
    override fun initializeViewBinding(view: View) = ItemAudibleFeedbackTextBinding.bind(view)

    override fun getLayout() = R.layout.item_audible_feedback_text

    override fun bind(
        binding: ItemAudibleFeedbackTextBinding,
        position: Int
    ) {
    }
}
