/*
 * Draws the technical-support row in the shared item_app_settings layout, with its title and
 * support icon. Like product registration, it shows an external-link image in the trailing slot.
 */
package com.galvafen.melomaniaplus.home.settings.groupie

import android.view.View

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemAppSettingsBinding
import com.xwray.groupie.viewbinding.BindableItem

class TechnicalSupportItem : BindableItem<ItemAppSettingsBinding>() {
    override fun initializeViewBinding(view: View): ItemAppSettingsBinding {
        return ItemAppSettingsBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_app_settings

    /**
     * Rows sharing this layout can be recycled into one another, so each bind overwrites all three
     * views.
     */
    override fun bind(binding: ItemAppSettingsBinding, position: Int) {
        binding.itemAppSettingsTextView.setText(R.string.settings_technical_support)
        binding.itemAppSettingsIconImageView.setImageResource(R.drawable.ic_technical_support)
        binding.itemAppSettingsExpandIconImageView.setImageResource(R.drawable.ic_external_link)
    }
}
