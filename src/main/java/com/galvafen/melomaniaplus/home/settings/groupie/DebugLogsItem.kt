package com.galvafen.melomaniaplus.home.settings.groupie

import android.view.View

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemAppSettingsBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * This is the debug-logs row. It shares item_app_settings with the other settings rows, so the
 * text, the leading icon and the trailing caret are set here.
 */
class DebugLogsItem : BindableItem<ItemAppSettingsBinding>() {
    override fun initializeViewBinding(view: View): ItemAppSettingsBinding {
        return ItemAppSettingsBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_app_settings

    override fun bind(binding: ItemAppSettingsBinding, position: Int) {
        binding.itemAppSettingsTextView.setText(R.string.settings_send_debug_logs)
        binding.itemAppSettingsIconImageView.setImageResource(R.drawable.ic_feedback)
        binding.itemAppSettingsExpandIconImageView.setImageResource(R.drawable.ic_right_caret)
    }
}
