/*
 * A Groupie list row that plays a looping Lottie animation and shows the styled help text passed
 * in by the caller, with tappable links.
 */
package com.galvafen.melomaniaplus.home.headphones.listeningon

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemSearchingBinding
import com.xwray.groupie.viewbinding.BindableItem

class SearchingItem(private val helpString: Spanned) :
    BindableItem<ItemSearchingBinding>() {
    override fun getLayout() = R.layout.item_searching

    override fun initializeViewBinding(view: View) = ItemSearchingBinding.bind(view)

    override fun bind(binding: ItemSearchingBinding, position: Int) {
        binding.searchingLottie.apply {
            // INFINITE makes the animation repeat without end instead of stopping after a single
            // play.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        binding.searchingHelpText.apply {
            text = helpString
            // Without a LinkMovementMethod, link spans in the Spanned text are drawn but do not
            // respond to taps.
            movementMethod = LinkMovementMethod()
        }
    }
}
