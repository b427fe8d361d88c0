package com.galvafen.melomaniaplus.home.headphones.customapitest.groupie

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemAppSettingsBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands
import com.xwray.groupie.viewbinding.BindableItem

/**
 * command is public so click handling can read which command this row sends. Only displayText is shown.
 */
class ApiTestCommandItem(val command: Commands, private val displayText: String) : BindableItem<ItemAppSettingsBinding>() {

    override fun initializeViewBinding(view: View) = ItemAppSettingsBinding.bind(view)

    override fun bind(binding: ItemAppSettingsBinding, position: Int) {
        binding.run {
            itemAppSettingsTextView.text = displayText
            itemAppSettingsIconImageView.visibility = View.GONE
        }
    }

    override fun getLayout() = R.layout.item_app_settings
}
