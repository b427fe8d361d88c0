/*
 * Overrides previewIds and the toolbar title of UserGuidePreviewFragment so that the LED status
 * previews offered depend on the device type held in MelomaniaDevice.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.ledstatus

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId
import com.galvafen.melomaniaplus.home.headphones.userguide.common.UserGuidePreviewFragment
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice

class LedStatusGuideFragment : UserGuidePreviewFragment() {

    /**
     * Because this is a getter, MelomaniaDevice.deviceType is read on every access rather than
     * once, so the list follows the current device type; for example, a P100_SE yields three
     * previews: pairing, charging and charged.
     */
    override val previewIds: List<PreviewId> get() {
        return when (MelomaniaDevice.deviceType) {
            // A100 has a single pairing preview.
            DeviceType.MELOMANIA_A100 -> {
                listOf(
                    PreviewId.LED_STATUS_PAIRING
                )
            }
            DeviceType.MELOMANIA_P100, DeviceType.MELOMANIA_P100_SE -> {
                listOf(
                    PreviewId.LED_STATUS_PAIRING,
                    PreviewId.LED_STATUS_CHARGING,
                    PreviewId.LED_STATUS_CHARGED
                )
            }
            else -> {
                // Any device type not matched above, including types added later, gets
                // waiting-to-connect followed by pairing.
                listOf(
                    PreviewId.LED_STATUS_WAITING_TO_CONNECT,
                    PreviewId.LED_STATUS_PAIRING
                )
            }
        }
    }

    override fun getToolbarTitle(): Int {
        return R.string.user_guide_led_status
    }
}
