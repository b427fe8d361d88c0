package com.galvafen.melomaniaplus.home.settings.groupie

import android.view.View

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemAppSettingsBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * This is the restore-prompts row. It reuses item_app_settings, and its text, leading icon and
 * trailing caret are set here.
 */
class RestorePromptsItem : BindableItem<ItemAppSettingsBinding>() {
    override fun initializeViewBinding(view: View): ItemAppSettingsBinding {
        return ItemAppSettingsBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_app_settings

    override fun bind(binding: ItemAppSettingsBinding, position: Int) {
        binding.itemAppSettingsTextView.setText(R.string.app_settings_restore_prompts)
        binding.itemAppSettingsIconImageView.setImageResource(R.drawable.ic_reset)
        binding.itemAppSettingsExpandIconImageView.setImageResource(R.drawable.ic_right_caret)
    }
}
