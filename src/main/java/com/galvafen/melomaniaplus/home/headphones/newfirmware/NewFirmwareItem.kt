/*
 * Renders a firmware-available card in the shared basic-card layout. bind sets the title and
 * download icon, hides the subtitle and animation, and shows an accent-coloured highlight. It also
 * turns the expand icon into a close button whose click posts DismissFirmwareClicked to the
 * HeadphonesViewModel.
 */
package com.galvafen.melomaniaplus.home.headphones.newfirmware

import android.view.View
import androidx.core.content.ContextCompat
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemHeadphonesBasicCardBinding
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEvents
import com.xwray.groupie.viewbinding.BindableItem

class NewFirmwareItem(private val viewModel: HeadphonesViewModel) :
        BindableItem<ItemHeadphonesBasicCardBinding>() {

    override fun initializeViewBinding(view: View) = ItemHeadphonesBasicCardBinding.bind(view)

    override fun bind(binding: ItemHeadphonesBasicCardBinding, position: Int) {
        binding.headphonesBasicCardTitle.setText(R.string.headphones_new_firmware_available)
        // Every optional view gets its visibility set explicitly, since the layout is shared and
        // recycled item views may carry state from other cards.
        binding.headphonesBasicCardSubtitle.visibility = View.GONE
        binding.headphonesBasicCardIconImageView.setImageResource(R.drawable.ic_download_firmware)
        // The card only posts the event here; the dismissal itself is left to whatever handles
        // DismissFirmwareClicked in the view model.
        binding.headphonesExpandIconImageView.apply {
            visibility = View.VISIBLE
            setOnClickListener { viewModel.postEvent(HeadphonesEvents.DismissFirmwareClicked) }
            setImageResource(R.drawable.ic_close)
        }
        binding.headphonesBasicCardLottie.visibility = View.GONE

        binding.headphonesBasicCardHighlight.apply {
            visibility = View.VISIBLE
            setBackgroundColor(
                    ContextCompat.getColor(
                            binding.root.context, R.color.colorAccent
                    )
            )
        }
    }

    override fun getLayout() = R.layout.item_headphones_basic_card
}
