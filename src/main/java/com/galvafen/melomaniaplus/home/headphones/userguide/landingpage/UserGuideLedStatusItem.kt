/*
 * Describes the LED status card in the user guide landing list. Its title and icon are fixed, but
 * its subtitle text depends on the device type. A tap on it makes UserGuideFragment post
 * ShowLedStatusGuide.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.landingpage

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideImageBinding
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.xwray.groupie.viewbinding.BindableItem

class UserGuideLedStatusItem : BindableItem<ItemUserGuideImageBinding>() {

    override fun getLayout() = R.layout.item_user_guide_image

    override fun bind(binding: ItemUserGuideImageBinding, position: Int) {
        binding.run {
            userGuideTitle.setText(R.string.user_guide_led_status)
            userGuideSubtitle.setText(subtitle)
            userGuideCardIconImageView.setImageResource(R.drawable.ic_status_led)
        }
    }

    override fun initializeViewBinding(view: View) = ItemUserGuideImageBinding.bind(view)

    /**
     * Evaluated on every bind, so the subtitle follows MelomaniaDevice.deviceType at bind time.
     * MELOMANIA_P100 and MELOMANIA_P100_SE get the p100 string, and any other type gets the
     * general one.
     */
    private val subtitle get() = if (MelomaniaDevice.deviceType == DeviceType.MELOMANIA_P100 || MelomaniaDevice.deviceType == DeviceType.MELOMANIA_P100_SE ){
        R.string.user_guide_led_status_subtitle_p100} else {R.string.user_guide_led_status_subtitle}
}
