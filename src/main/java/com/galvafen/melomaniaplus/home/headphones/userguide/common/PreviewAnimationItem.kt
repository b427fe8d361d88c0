/*
 * Shows a preview for one user-guide entry as a Groupie list item, playing either a raw-resource
 * video or a Lottie animation chosen by the current device type and the item's PreviewId. Each
 * bind looks up both resource ids, shows exactly one of the two views and stops whatever was
 * playing. It plays only once setAnimation has armed the item; until then the video rests on an
 * early frame and the Lottie view stays still. When a run finishes, the active view posts
 * OnAnimationComplete to the view model. The binding held between bind and unbind lets
 * stopAnimation reach the views from outside bind.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.common

import android.animation.Animator
import android.content.ContentResolver
import android.net.Uri
import android.view.View
import androidx.annotation.RawRes
import androidx.core.view.isInvisible
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemUserGuideAnimationBinding
import com.galvafen.melomaniaplus.home.headphones.userguide.viewmodel.UserGuideEvents
import com.galvafen.melomaniaplus.home.headphones.userguide.viewmodel.UserGuideViewModel
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class PreviewAnimationItem(
    private val viewModel: UserGuideViewModel,
    private var previewId: PreviewId?
) : BindableItem<ItemUserGuideAnimationBinding>() {

  /**
   * Set in bind and cleared in unbind, so stopAnimation acts only on views this item currently
   * owns.
   */
  private var binding: ItemUserGuideAnimationBinding? = null
  /**
   * Turns true on the first setAnimation call and is never reset here, so every later bind of this
   * item plays automatically.
   */
  private var isAnimationSet = false

  override fun initializeViewBinding(view: View): ItemUserGuideAnimationBinding {
    return ItemUserGuideAnimationBinding.bind(view)
  }

  override fun bind(binding: ItemUserGuideAnimationBinding, position: Int) {
    this.binding = binding

    val video = getVideo(previewId)
    val lottie = getAnimation(previewId)

    // A negative id means there is no video; for example, -1 gives hasVideo false, which shows the
    // Lottie view and hides the video view.
    val hasVideo = video >= 0
    // isInvisible hides a view but keeps its layout space, so switching between video and Lottie
    // does not resize the item.
    binding.userGuideLottie.isInvisible = hasVideo
    binding.userGuideVideoView.isInvisible = hasVideo.not()

    // Runs after binding is assigned, so it halts the current views' playback before a new source
    // is loaded into them.
    stopAnimation()

    if (hasVideo) {
      binding.userGuideVideoView.apply {
        setVideoURI(
            Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context?.packageName)
                .appendPath(video.toString())
                .build()
        )

        // Before the item is armed, seeking to 1 ms shows a still frame instead of an empty video
        // surface.
        if (isAnimationSet) {
          start()
        } else {
          seekTo(1)
        }

        // A VideoView keeps one completion listener, so each bind replaces the one set before.
        setOnCompletionListener {
          viewModel.postEvent(UserGuideEvents.OnAnimationComplete)
        }
      }
    } else {
      binding.userGuideLottie.apply {
        // Inside apply, this call resolves to the Lottie view's setAnimation(Int), not to the
        // item's setAnimation(PreviewId?).
        setAnimation(lottie)
        // A repeat count of 0 plays the animation once, so onAnimationEnd fires after a single
        // pass.
        repeatCount = 0

        if (isAnimationSet) {
          playAnimation()
        }
        // One listener per view: the last bind's, not every bind's.
        removeAllAnimatorListeners()
        addAnimatorListener(
            object : Animator.AnimatorListener {
              override fun onAnimationStart(animator: Animator) {}

              override fun onAnimationEnd(animator: Animator) {
                viewModel.postEvent(UserGuideEvents.OnAnimationComplete)
                // Rewinds to the first frame, so the finished view rests at its start and the next
                // play begins from there.
                progress = 0f
              }

              override fun onAnimationCancel(animation: Animator) {}

              override fun onAnimationRepeat(animation: Animator) {}
            }
        )
      }
    }
  }

  override fun unbind(viewHolder: GroupieViewHolder<ItemUserGuideAnimationBinding>) {
    super.unbind(viewHolder)
    // Dropping the binding keeps stopAnimation from touching views that the adapter may later bind
    // to another item.
    binding = null
  }

  override fun getLayout() = R.layout.item_user_guide_animation

  /**
   * Swaps the preview and arms playback; notifyChanged asks the adapter to rebind, and that bind
   * starts the new animation or video.
   */
  fun setAnimation(id: PreviewId?) {
    previewId = id
    isAnimationSet = true
    notifyChanged()
  }

  /**
   * Does nothing while unbound, and it cancels the Lottie view only if it is running.
   */
  fun stopAnimation() {
    binding?.apply {
      userGuideVideoView.stopPlayback()
      if (userGuideLottie.isAnimating) {
        userGuideLottie.cancelAnimation()
      }
    }
  }

  @RawRes
  private fun getAnimation(itemId: PreviewId?): Int {
    // P100 and P100_SE share one table, while any other device type, including unlisted ones, uses
    // the M100 table.
    return when (MelomaniaDevice.deviceType) {
      DeviceType.MELOMANIA_P100, DeviceType.MELOMANIA_P100_SE -> getAnimationP100(itemId)
      DeviceType.MELOMANIA_A100 -> getAnimationA100(itemId)
      else -> getAnimationM100(itemId)
    }
  }

  @RawRes
  private fun getAnimationP100(itemId: PreviewId?): Int {
    // A null id or any id not listed gives -1; PHONE_CALLS_MIC_MUTE shares the anc_2_taps
    // animation with VOICE_ASSISTANT.
    return when (itemId) {
      PreviewId.PLAYBACK_PLAY_PAUSE -> R.raw.lottie_p100_fn_1_tap
      PreviewId.PLAYBACK_PREVIOUS_TRACK -> R.raw.lottie_p100_vol_minus_2_taps
      PreviewId.PLAYBACK_SKIP_TRACK -> R.raw.lottie_p100_vol_plus_2_taps
      PreviewId.PLAYBACK_VOLUME_UP -> R.raw.lottie_p100_vol_plus_long_press
      PreviewId.PLAYBACK_VOLUME_DOWN -> R.raw.lottie_p100_vol_minus_long_press
      PreviewId.PHONE_CALLS_ANSWER -> R.raw.lottie_p100_fn_1_tap
      PreviewId.AMBIENT_NOISE_MODES -> R.raw.lottie_p100_anc_1_tap
      PreviewId.VOICE_ASSISTANT, PreviewId.PHONE_CALLS_MIC_MUTE -> R.raw.lottie_p100_anc_2_taps
      PreviewId.PAIRING -> R.raw.lottie_p100_slide_up_3_sec
      PreviewId.RESET -> R.raw.lottie_p100_slide_up_10_sec
      PreviewId.POWER_ON -> R.raw.lottie_p100_slide_up
      PreviewId.POWER_OFF -> R.raw.lottie_p100_slide_down
      PreviewId.PHONE_CALLS_END -> R.raw.lottie_p100_fn_2_taps
      PreviewId.PHONE_CALLS_REJECT -> R.raw.lottie_p100_fn_long_press
      PreviewId.PLAYBACK_POWER_ON_OFF -> R.raw.lottie_gesture_both_3_sec
      PreviewId.LED_STATUS_PAIRING -> R.raw.lottie_p100_status_led_blue_white_flash
      PreviewId.LED_STATUS_CHARGING -> R.raw.lottie_p100_status_led_red_breathing
      PreviewId.LED_STATUS_CHARGED -> R.raw.lottie_p100_status_led_white_breathing
      PreviewId.EARBUD_FIT -> R.raw.lottie_p100_fit
      PreviewId.WIRED_MODE -> R.raw.lottie_p100_wired_mode
      else -> -1
    }
  }

  @RawRes
  private fun getAnimationM100(itemId: PreviewId?): Int {
    // This is also the fallback table for other device types, and ids missing from it give -1.
    return when (itemId) {
      PreviewId.PLAYBACK_PLAY_PAUSE -> R.raw.lottie_gesture_right_1_tap
      PreviewId.PLAYBACK_PREVIOUS_TRACK -> R.raw.lottie_gesture_left_2_taps
      PreviewId.PLAYBACK_SKIP_TRACK -> R.raw.lottie_gesture_right_2_taps
      PreviewId.PLAYBACK_VOLUME_UP -> R.raw.lottie_gesture_right_long_press
      PreviewId.PLAYBACK_VOLUME_DOWN -> R.raw.lottie_gesture_left_long_press
      PreviewId.AMBIENT_NOISE_MODES -> R.raw.lottie_gesture_left_1_tap
      PreviewId.VOICE_ASSISTANT -> R.raw.lottie_gesture_any_3_taps
      PreviewId.PAIRING -> R.raw.lottie_gesture_case_medium
      PreviewId.RESET -> R.raw.lottie_gesture_case_long
      PreviewId.PHONE_CALLS_ANSWER, PreviewId.PHONE_CALLS_END -> R.raw.lottie_gesture_any_2_taps
      PreviewId.PHONE_CALLS_REJECT -> R.raw.lottie_gesture_any_long_press
      PreviewId.PLAYBACK_POWER_ON_OFF -> R.raw.lottie_gesture_both_3_sec
      PreviewId.LED_STATUS_PAIRING -> R.raw.lottie_status_led_blue_white_blink
      PreviewId.LED_STATUS_WAITING_TO_CONNECT -> R.raw.lottie_status_led_blue_pulse
      PreviewId.EARBUD_FIT -> R.raw.lottie_m100_fit
      else -> -1
    }
  }

  @RawRes
  private fun getAnimationA100(itemId: PreviewId?): Int {
    // Ids not listed fall through to the M100 table; for example, LED_STATUS_CHARGING is not in
    // either table and ends as -1.
    return when (itemId) {
      PreviewId.PLAYBACK_PLAY_PAUSE -> R.raw.lottie_a100_right_1_tap
      PreviewId.PLAYBACK_PREVIOUS_TRACK -> R.raw.lottie_a100_left_2_taps
      PreviewId.PLAYBACK_SKIP_TRACK -> R.raw.lottie_a100_right_2_taps
      PreviewId.PLAYBACK_VOLUME_UP -> R.raw.lottie_a100_right_long_press
      PreviewId.PLAYBACK_VOLUME_DOWN -> R.raw.lottie_a100_left_long_press
      PreviewId.AMBIENT_NOISE_MODES -> R.raw.lottie_a100_left_1_tap
      PreviewId.VOICE_ASSISTANT -> R.raw.lottie_a100_any_3_taps
      PreviewId.PHONE_CALLS_ANSWER, PreviewId.PHONE_CALLS_END -> R.raw.lottie_a100_any_2_taps
      PreviewId.PHONE_CALLS_REJECT -> R.raw.lottie_a100_any_long_press
      PreviewId.PLAYBACK_POWER_ON_OFF -> R.raw.lottie_a100_both_3_sec
      PreviewId.PAIRING -> R.raw.lottie_a100_case_3_sec
      PreviewId.RESET -> R.raw.lottie_a100_case_10_sec
      PreviewId.LED_STATUS_PAIRING -> R.raw.lottie_a100_case_led_pairing
      PreviewId.LED_STATUS_WAITING_TO_CONNECT -> R.raw.lottie_a100_case_led_connected
      PreviewId.EARBUD_FIT -> R.raw.lottie_a100_fit
      else -> getAnimationM100(itemId)
    }
  }

  @RawRes
  private fun getVideo(itemId: PreviewId?): Int {
    return -1
  }
}
