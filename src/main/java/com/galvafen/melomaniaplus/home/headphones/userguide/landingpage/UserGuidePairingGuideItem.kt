/*
 * Describes the card whose title and subtitle come from the having-issues strings, shown with a
 * help icon after the LED status card. UserGuideFragment turns a tap on it into
 * ShowPairingGuideTop.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.landingpage

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideImageBinding
import com.xwray.groupie.viewbinding.BindableItem

class UserGuidePairingGuideItem : BindableItem<ItemUserGuideImageBinding>() {

    override fun getLayout() = R.layout.item_user_guide_image

    /**
     * The card content is fixed, so binding ignores the position.
     */
    override fun bind(binding: ItemUserGuideImageBinding, position: Int) {
        binding.run {
            userGuideTitle.setText(R.string.user_guide_having_issues)
            userGuideSubtitle.setText(R.string.user_guide_having_issues_subtitle)
            userGuideCardIconImageView.setImageResource(R.drawable.ic_help)
        }
    }

    override fun initializeViewBinding(view: View) = ItemUserGuideImageBinding.bind(view)

}
