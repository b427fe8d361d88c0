/*
 * Describes the phone calls card in the user guide landing list. It binds a fixed title, subtitle
 * and call icon into the shared card layout. A tap on it makes UserGuideFragment post a new
 * ShowPhoneCallsGuide effect.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.landingpage

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideImageBinding
import com.xwray.groupie.viewbinding.BindableItem

class UserGuidePhoneCallsItem : BindableItem<ItemUserGuideImageBinding>() {

    override fun getLayout() = R.layout.item_user_guide_image

    /**
     * The position is unused because the content never varies.
     */
    override fun bind(binding: ItemUserGuideImageBinding, position: Int) {
        binding.run {
            userGuideTitle.setText(R.string.user_guide_phone_calls)
            userGuideSubtitle.setText(R.string.user_guide_phone_calls_subtitle)
            userGuideCardIconImageView.setImageResource(R.drawable.ic_call_accept)
        }
    }

    override fun initializeViewBinding(view: View) = ItemUserGuideImageBinding.bind(view)

}
