/*
 * Draws the feedback row in the shared item_app_settings layout. Groupie inflates the layout given
 * by getLayout and wraps it in initializeViewBinding, then bind sets the feedback title, the
 * feedback icon and a right caret.
 */
package com.galvafen.melomaniaplus.home.settings.groupie

import android.view.View

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemAppSettingsBinding
import com.xwray.groupie.viewbinding.BindableItem

class FeedbackItem : BindableItem<ItemAppSettingsBinding>() {
    override fun initializeViewBinding(view: View): ItemAppSettingsBinding {
        return ItemAppSettingsBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_app_settings

    override fun bind(binding: ItemAppSettingsBinding, position: Int) {
        binding.itemAppSettingsTextView.setText(R.string.feedback_title)
        binding.itemAppSettingsIconImageView.setImageResource(R.drawable.ic_feedback)
        binding.itemAppSettingsExpandIconImageView.setImageResource(R.drawable.ic_right_caret)
    }
}
