/*
 * Renders one user-guide entry as a Groupie list item: a PreviewId is turned into optional title,
 * subtitle and icon resources, which bind shows or hides, and a button tap is forwarded to
 * UserGuideViewModel as an OnButtonPressed event. The resources are picked once, when the item is
 * built, and subtitles also depend on the device type held by MelomaniaDevice at that moment. The
 * enabled state is the only display state that can change later, through setIsEnabled, which
 * triggers a rebind.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.common

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideButtonBinding
import com.galvafen.melomaniaplus.home.headphones.userguide.common.PreviewId.*
import com.galvafen.melomaniaplus.home.headphones.userguide.viewmodel.UserGuideEvents
import com.galvafen.melomaniaplus.home.headphones.userguide.viewmodel.UserGuideViewModel
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.xwray.groupie.viewbinding.BindableItem

/**
 * previewId may be reassigned, but only the click handler reads it afresh; the title, subtitle and
 * icon below stay those of the id given at construction.
 */
class PreviewButtonItem(
    private val viewModel: UserGuideViewModel,
    var previewId: PreviewId,
    private var isButtonEnabled: Boolean = true
) :
    BindableItem<ItemUserGuideButtonBinding>() {

    /**
     * Each of these three is null when the id has no entry in its table, which makes bind hide the
     * matching view; for example EARBUD_FIT gets no title and no icon. The lookup functions use
     * only their argument, so calling them from these initializers does not depend on field order.
     */
    private val title: Int? = getTitle(previewId)
    /**
     * Resolved from MelomaniaDevice.deviceType at construction, so an item built before the device
     * type changes keeps the earlier device's text.
     */
    private val subtitle: Int? = getSubtitle(previewId)
    private val icon: Int? = getIcon(previewId)

    override fun initializeViewBinding(view: View): ItemUserGuideButtonBinding {
        return ItemUserGuideButtonBinding.bind(view)
    }

    /**
     * Runs on every bind of a possibly recycled view, so each view is set on both branches:
     * visibility is put back to VISIBLE when a resource exists, not only hidden when it does not.
     */
    override fun bind(binding: ItemUserGuideButtonBinding, position: Int) {
        binding.userGuideButtonTitle.apply {
            visibility = if (title != null) View.VISIBLE else View.GONE
            title?.let { text = context.getString(it) }
        }

        binding.userGuideButtonSubtitle.apply {
            visibility = if (subtitle != null) View.VISIBLE else View.GONE
            subtitle?.let { text = context.getString(it) }
        }

        binding.userGuideButton.apply {
            isEnabled = isButtonEnabled
            // previewId is read when the tap happens, not when the listener is attached.
            setOnClickListener {
                viewModel.postEvent(UserGuideEvents.OnButtonPressed(previewId))
            }
        }

        binding.userGuideButtonIcon.apply {
            visibility = if (icon == null) View.GONE else View.VISIBLE
            icon?.let { iconId -> setImageResource(iconId) }
        }
    }

    /**
     * notifyChanged asks the owning Groupie group to rebind this item, which is where the new flag
     * reaches the button; setting the field alone would leave the view unchanged until the next
     * bind.
     */
    fun setIsEnabled(enabled: Boolean) {
        isButtonEnabled = enabled
        notifyChanged()
    }

    /**
     * Titles depend only on the id, not on the device type; EARBUD_FIT and WIRED_MODE fall through
     * to null.
     */
    private fun getTitle(itemId: PreviewId): Int? {
        return when (itemId) {
            LED_STATUS_WAITING_TO_CONNECT -> R.string.status_led_waiting_to_connect
            LED_STATUS_PAIRING -> R.string.status_led_paring
            LED_STATUS_CHARGING -> R.string.status_led_charging
            LED_STATUS_CHARGED -> R.string.status_led_charged
            AMBIENT_NOISE_MODES -> R.string.touch_controls_ambient_noise_modes
            PHONE_CALLS_ANSWER -> R.string.touch_controls_accept_call
            PHONE_CALLS_END -> R.string.touch_controls_end_call
            PHONE_CALLS_REJECT -> R.string.touch_controls_reject_call
            PHONE_CALLS_MIC_MUTE -> R.string.touch_controls_mic_mute
            VOICE_ASSISTANT -> R.string.touch_controls_voice_assistant
            PLAYBACK_PLAY_PAUSE -> R.string.touch_controls_play_pause
            PLAYBACK_SKIP_TRACK -> R.string.touch_controls_skip_track
            PLAYBACK_PREVIOUS_TRACK -> R.string.touch_controls_previous_track
            PLAYBACK_VOLUME_UP -> R.string.touch_controls_volume_up
            PLAYBACK_VOLUME_DOWN -> R.string.touch_controls_volume_down
            PLAYBACK_POWER_ON_OFF -> R.string.touch_controls_power_on_off
            PAIRING -> R.string.user_guide_pairing
            RESET -> R.string.user_guide_reset_title
            POWER_ON -> R.string.user_guide_power_on_title
            POWER_OFF -> R.string.user_guide_power_off_title
            else -> null
        }
    }

    /**
     * Picks a per-device subtitle table: P100 and P100_SE share one, A100 has its own, and any
     * other device type uses the M100 table.
     */
    private fun getSubtitle(itemId: PreviewId): Int? {
        return when (MelomaniaDevice.deviceType) {
            DeviceType.MELOMANIA_P100,
            DeviceType.MELOMANIA_P100_SE -> {
                getSubtitleP100(itemId)
            }
            DeviceType.MELOMANIA_A100 -> {
                getSubtitleA100(itemId)
            }
            else -> {
                getSubtitleM100(itemId)
            }
        }
    }

    /**
     * The only table with subtitles for WIRED_MODE, POWER_ON, POWER_OFF, LED_STATUS_CHARGING and
     * LED_STATUS_CHARGED; LED_STATUS_WAITING_TO_CONNECT has none here, so on a P100 that item
     * shows title and icon only.
     */
    private fun getSubtitleP100(itemId: PreviewId): Int? {
        return when (itemId) {
            LED_STATUS_PAIRING -> R.string.status_led_paring_subtitle
            LED_STATUS_CHARGING -> R.string.status_led_charging_subtitle_p100
            LED_STATUS_CHARGED -> R.string.status_led_charged_subtitle_p100
            AMBIENT_NOISE_MODES -> R.string.touch_controls_ambient_noise_modes_subtitle_p100
            PHONE_CALLS_ANSWER -> R.string.touch_controls_accept_call_subtitle_p100
            PHONE_CALLS_END -> R.string.touch_controls_end_call_subtitle_p100
            PHONE_CALLS_REJECT -> R.string.touch_controls_reject_call_subtitle_p100
            PHONE_CALLS_MIC_MUTE -> R.string.touch_controls_mic_mute_subtitle_p100
            VOICE_ASSISTANT -> R.string.touch_controls_voice_assistant_subtitle_p100
            PLAYBACK_PLAY_PAUSE -> R.string.touch_controls_play_pause_subtitle_p100
            PLAYBACK_SKIP_TRACK -> R.string.touch_controls_skip_track_subtitle_p100
            PLAYBACK_PREVIOUS_TRACK -> R.string.touch_controls_previous_track_subtitle_p100
            PLAYBACK_VOLUME_UP -> R.string.touch_controls_volume_up_subtitle_p100
            PLAYBACK_VOLUME_DOWN -> R.string.touch_controls_volume_down_subtitle_p100
            PLAYBACK_POWER_ON_OFF -> R.string.touch_controls_power_on_off_subtitle
            PAIRING -> R.string.user_guide_pairing_subtitle_p100
            RESET -> R.string.user_guide_reset_subtitle_p100
            POWER_ON -> R.string.user_guide_power_on_subtitle_p100
            POWER_OFF -> R.string.user_guide_power_off_subtitle_p100
            PreviewId.WIRED_MODE -> R.string.user_guide_wired_mode_subtitle_long
            PreviewId.EARBUD_FIT -> R.string.onboarding_fit_description_p100
            else -> null
        }
    }

    /**
     * Also serves A100 for every id except LED_STATUS_PAIRING; ids not listed, such as
     * PHONE_CALLS_MIC_MUTE or LED_STATUS_CHARGING, yield null and a hidden subtitle.
     */
    private fun getSubtitleM100(itemId: PreviewId): Int? {
        return when (itemId) {
            LED_STATUS_WAITING_TO_CONNECT -> R.string.status_led_waiting_to_connect_subtitle
            LED_STATUS_PAIRING -> R.string.status_led_paring_subtitle
            AMBIENT_NOISE_MODES -> R.string.user_guide_ambient_noise_modes_subtitle
            PHONE_CALLS_ANSWER -> R.string.touch_controls_accept_call_subtitle_m100
            PHONE_CALLS_END -> R.string.touch_controls_end_call_subtitle_m100
            PHONE_CALLS_REJECT -> R.string.touch_controls_reject_call_subtitle_m100
            PreviewId.EARBUD_FIT -> R.string.onboarding_fit_description_m100
            VOICE_ASSISTANT -> R.string.touch_controls_voice_assistant_subtitle_m100
            PLAYBACK_PLAY_PAUSE -> R.string.touch_controls_play_pause_subtitle_m100
            PLAYBACK_SKIP_TRACK -> R.string.touch_controls_skip_track_subtitle_m100
            PLAYBACK_PREVIOUS_TRACK -> R.string.touch_controls_previous_track_subtitle_m100
            PLAYBACK_VOLUME_UP -> R.string.touch_controls_volume_up_subtitle_m100
            PLAYBACK_VOLUME_DOWN -> R.string.touch_controls_volume_down_subtitle_m100
            PLAYBACK_POWER_ON_OFF -> R.string.touch_controls_power_on_off_subtitle
            PAIRING -> R.string.user_guide_pairing_subtitle
            RESET -> R.string.touch_controls_factory_reset_subtitle
            else -> null
        }
    }

    /**
     * Overrides a single entry and delegates the rest: an A100 with PHONE_CALLS_END gets
     * touch_controls_end_call_subtitle_m100, while LED_STATUS_PAIRING gets
     * user_guide_pairing_subtitle_a100.
     */
    private fun getSubtitleA100(itemId: PreviewId): Int? {
        return when (itemId) {
            LED_STATUS_PAIRING -> R.string.user_guide_pairing_subtitle_a100
            else -> getSubtitleM100(itemId)
        }
    }

    /**
     * Several ids share a drawable: LED_STATUS_PAIRING and PAIRING use ic_pairing, and
     * PLAYBACK_POWER_ON_OFF, POWER_ON and POWER_OFF all use ic_auto_power_down; EARBUD_FIT has no
     * icon.
     */
    private fun getIcon(itemId: PreviewId): Int? {
        return when (itemId) {
            LED_STATUS_WAITING_TO_CONNECT -> R.drawable.ic_status_led
            LED_STATUS_PAIRING, PAIRING -> R.drawable.ic_pairing
            LED_STATUS_CHARGING -> R.drawable.ic_battery_charging
            LED_STATUS_CHARGED -> R.drawable.ic_battery_6_bar_full
            AMBIENT_NOISE_MODES -> R.drawable.ic_ambient_noise
            PHONE_CALLS_ANSWER -> R.drawable.ic_call_accept
            PHONE_CALLS_END -> R.drawable.ic_call_end
            PHONE_CALLS_REJECT -> R.drawable.ic_call_reject
            PHONE_CALLS_MIC_MUTE -> R.drawable.ic_mic_mute
            VOICE_ASSISTANT -> R.drawable.ic_voice_assistant
            PLAYBACK_PLAY_PAUSE -> R.drawable.ic_play_pause
            PLAYBACK_SKIP_TRACK -> R.drawable.ic_skip_forward
            PLAYBACK_PREVIOUS_TRACK -> R.drawable.ic_skip_back
            PLAYBACK_VOLUME_UP -> R.drawable.ic_volume_up
            PLAYBACK_VOLUME_DOWN -> R.drawable.ic_volume_down
            PLAYBACK_POWER_ON_OFF -> R.drawable.ic_auto_power_down
            POWER_ON -> R.drawable.ic_auto_power_down
            POWER_OFF -> R.drawable.ic_auto_power_down
            RESET -> R.drawable.ic_reset
            PreviewId.WIRED_MODE -> R.drawable.ic_wired_mode
            else -> null
        }
    }

    /**
     * Must be the layout that ItemUserGuideButtonBinding was generated from, since
     * initializeViewBinding binds the inflated view with that binding class.
     */
    override fun getLayout(): Int {
        return R.layout.item_user_guide_button
    }
}
