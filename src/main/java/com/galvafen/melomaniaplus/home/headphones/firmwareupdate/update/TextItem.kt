package com.galvafen.melomaniaplus.home.headphones.firmwareupdate.update

import android.view.View

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemFirmwareUpdateStateTextBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Groupie item showing a firmware update step text. The text is shown enabled when highlighted.
 *
 * @constructor
 *
 * @param title text for displaying
 * @param isHighlighted should the text be shown enabled
 */
class TextItem(
    val title: String,
    private var isHighlighted: Boolean = false
) : BindableItem<ItemFirmwareUpdateStateTextBinding>() {

    override fun initializeViewBinding(view: View): ItemFirmwareUpdateStateTextBinding {
        return ItemFirmwareUpdateStateTextBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_firmware_update_state_text

    override fun bind(viewBinding: ItemFirmwareUpdateStateTextBinding, position: Int) {
        viewBinding.firmwareUpdateText.run {
            text = title
            // Highlight is shown through the enabled state, so the layout's styling decides how a
            // highlighted step looks.
            isEnabled = isHighlighted
        }
    }

    /**
     * notifyChanged makes Groupie rebind this item, so the new highlight reaches the view without
     * rebuilding the list.
     */
    fun setHighlighted(on: Boolean) {
        isHighlighted = on
        notifyChanged()
    }

    companion object {
        const val TAG = "FirmwareUpdateTextItem"
    }
}
