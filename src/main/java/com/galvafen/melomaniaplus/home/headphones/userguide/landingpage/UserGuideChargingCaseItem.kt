/*
 * Describes the charging case card in the user guide landing list, using the shared card layout.
 * UserGuideFragment adds it only for device types other than MELOMANIA_P100 and MELOMANIA_P100_SE.
 * A tap on it is mapped to ShowChargingCaseGuide.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.landingpage

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideImageBinding
import com.xwray.groupie.viewbinding.BindableItem

class UserGuideChargingCaseItem : BindableItem<ItemUserGuideImageBinding>() {

    /**
     * The position argument is unused because the card's content is the same wherever it sits.
     */
    override fun bind(binding: ItemUserGuideImageBinding, position: Int) {
        binding.run {
            userGuideTitle.setText(R.string.user_guide_charging_case)
            userGuideSubtitle.setText(R.string.user_guide_charging_case_subtitle)
            userGuideCardIconImageView.setImageResource(R.drawable.ic_charging_case)
        }
    }

    override fun getLayout() = R.layout.item_user_guide_image

    override fun initializeViewBinding(view: View): ItemUserGuideImageBinding {
        return ItemUserGuideImageBinding.bind(view)
    }

}
