/*
 * Describes the power pairing card, which UserGuideFragment adds in place of the charging case
 * card only for MELOMANIA_P100 and MELOMANIA_P100_SE. It binds a fixed title, subtitle and icon,
 * and a tap on it posts ShowPowerPairingGuide.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.landingpage

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideImageBinding
import com.xwray.groupie.viewbinding.BindableItem

class UserGuidePowerPairingItem : BindableItem<ItemUserGuideImageBinding>() {

    override fun getLayout() = R.layout.item_user_guide_image

    /**
     * The position is unused because the content never varies.
     */
    override fun bind(binding: ItemUserGuideImageBinding, position: Int) {
        binding.run {
            userGuideTitle.setText(R.string.user_guide_power_pairing)
            userGuideSubtitle.setText(R.string.user_guide_power_pairing_subtitle)
            userGuideCardIconImageView.setImageResource(R.drawable.ic_power_mode)
        }
    }

    override fun initializeViewBinding(view: View) = ItemUserGuideImageBinding.bind(view)

}
