/*
 * Shows the headphone touch gestures as switch rows and, in the user-guide mode, plays a Lottie
 * clip that previews a chosen gesture. newInstance stores the view type in the arguments, which
 * later decide which rows exist and whether the animation is shown. The state collector builds the
 * rows once, then only re-checks the switches on each emission. ShowAnimation effects disable the
 * chosen row's button and play its clip, and the clip's end listener enables all buttons again.
 * switchItems is the list that the state collector, the effect collector and the animation
 * listener all work on.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.FragmentTouchControlsBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.home.IToolbarInfo
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.model.TouchControlsViewType
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.utils.TouchControlsUtils
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsEffects
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.launch

class TouchControlsFragment : Fragment(), IToolbarInfo {

    /**
     * Cleared in onDestroyView, so every use goes through a safe call and does nothing once the
     * view is gone.
     */
    private var binding: FragmentTouchControlsBinding? = null

    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()

    /**
     * Scoped to the activity, so the same view model instance outlives this fragment's view.
     */
    private val viewModel: TouchControlsViewModel by activityViewModels()
    /**
     * Keeps the created rows so later states and effects can update them in place; while it is
     * non-empty, monitorViewState does not rebuild the adapter.
     */
    private val switchItems = mutableListOf<TouchControlsSwitchItem>()

    // Set while a new animation is loaded so the end listener does not reset the buttons.
    private var isSettingAnimation = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTouchControlsBinding.inflate(inflater, container, false)
        binding?.touchControlsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }
        binding?.touchControlsLottie?.apply {
            // A null view type hides the animation, just as STANDARD does.
            visibility = if (viewType == TouchControlsViewType.USER_GUIDE) View.VISIBLE else View.GONE
            // Plays once, so the end listener runs after a single pass.
            repeatCount = 0
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (!isSettingAnimation) {
                        // Null matches no gesture, so every row's button is enabled again and the
                        // clip rewinds to its first frame.
                        updateButtons(null)
                        progress = 0f
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        monitorViewState()
        monitorEffects()
    }

    private fun monitorViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and starts again when it returns to
            // STARTED, so the state flow is re-read after each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if (switchItems.isEmpty()) {
                        // Empties the adapter before the first fill so rows are not doubled.
                        groupAdapter.clear()

                        if (viewType == TouchControlsViewType.USER_GUIDE) {
                            groupAdapter.add(TouchControlsTextItem(R.string.touch_controls_earphone_controls))
                        }
                        // A null gesture list adds no device rows, but the user guide still adds
                        // the power and case rows below.
                        state.supportedGestures?.forEach { gesture ->
                            addSwitchItem(gesture)
                        }
                        if (viewType == TouchControlsViewType.USER_GUIDE) {
                            addSwitchItem(Gesture.POWER_ON_OFF)
                            groupAdapter.add(TouchControlsTextItem(R.string.touch_controls_case_controls))
                            addSwitchItem(Gesture.CASE_PAIRING)
                            addSwitchItem(Gesture.CASE_FACTORY_RESET)
                        }
                    }
                    // Runs on every emission, including the one that built the rows.
                    updateSwitches(state.enabledGestures)
                }
            }
        }
    }

    /**
     * Adding to the adapter and to switchItems together keeps both in the same order.
     */
    private fun addSwitchItem(gesture: Gesture) {
        val item = getSwitchItem(gesture)
        groupAdapter.add(item)
        switchItems += item
    }

    private fun monitorEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only ShowAnimation is handled here; other effects are ignored.
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is TouchControlsEffects.ShowAnimation -> {
                            updateButtons(effect.gesture)
                            updateAnimation(effect.gesture)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun getSwitchItem(gesture: Gesture): TouchControlsSwitchItem {
        val title = TouchControlsUtils.getTitleText(gesture)
        val subtitle = TouchControlsUtils.getSubtitleText(gesture)
        val icon = TouchControlsUtils.getIcon(gesture)
        // Power and case rows never preview; any other gesture previews only in STANDARD mode. For
        // example, NEXT_TRACK gives true in STANDARD and false in USER_GUIDE.
        val previewing = when (gesture) {
            Gesture.POWER_ON_OFF,
            Gesture.CASE_PAIRING,
            Gesture.CASE_FACTORY_RESET -> false
            else -> viewType == TouchControlsViewType.STANDARD
        }
        val userGuide = viewType == TouchControlsViewType.USER_GUIDE
        return TouchControlsSwitchItem(viewModel, gesture, title, subtitle, icon, userGuide, previewing)
    }

    /**
     * Read from the arguments on each access; it is null unless newInstance supplied it.
     */
    private val viewType: TouchControlsViewType?
        get() = arguments?.get(VIEW_TYPE) as TouchControlsViewType?

    private fun updateSwitches(enabledGestures: List<Gesture>?) {
        // A null gesture list leaves every switch in its current state; otherwise a row is checked
        // exactly when its gesture is in the list.
        switchItems.forEach { item ->
            enabledGestures?.let {
                item.setIsChecked(it.contains(item.gesture))
            }
        }
    }

    /**
     * For PLAY_PAUSE, only the PLAY_PAUSE row's button is disabled and all others are enabled.
     */
    private fun updateButtons(previewingGesture: Gesture?) {
        switchItems.forEach { item ->
            item.setButtonEnabled(previewingGesture != item.gesture)
        }
    }

    private fun updateAnimation(gesture: Gesture) {
        binding?.touchControlsLottie?.let { lottie ->
            isSettingAnimation = true
            // The flag covers only this call and is cleared before playAnimation, so the new
            // clip's own end still resets the buttons.
            lottie.setAnimation(getAnimation(gesture))
            isSettingAnimation = false
            lottie.playAnimation()
        }
    }

    /**
     * Maps each gesture to a raw Lottie resource. Several gestures share a clip, such as
     * PLAY_PAUSE and ACCEPT_CALL, and any gesture not listed falls back to the left three-tap
     * clip.
     */
    @RawRes
    private fun getAnimation(gesture: Gesture) = when (gesture) {
        Gesture.POWER_ON_OFF -> R.raw.lottie_gesture_both_3_sec
        Gesture.CASE_PAIRING -> R.raw.lottie_gesture_case_medium
        Gesture.CASE_FACTORY_RESET -> R.raw.lottie_gesture_case_long
        Gesture.PLAY_PAUSE,
        Gesture.ACCEPT_CALL -> R.raw.lottie_gesture_left_1_tap
        Gesture.NEXT_TRACK -> R.raw.lottie_gesture_right_2_taps
        Gesture.PREVIOUS_TRACK,
        Gesture.VOICE_ASSISTANT,
        Gesture.END_CALL -> R.raw.lottie_gesture_left_2_taps
        Gesture.VOLUME_UP -> R.raw.lottie_gesture_right_long_press
        Gesture.VOLUME_DOWN,
        Gesture.REJECT_CALL -> R.raw.lottie_gesture_left_long_press
        Gesture.AMBIENT_NOISE_MODES -> R.raw.lottie_gesture_right_3_taps
        else -> R.raw.lottie_gesture_left_3_taps
    }

    /**
     * The toolbar shows this title together with a back button.
     */
    override fun getToolbarTitle(): Int = R.string.touch_controls_title

    override fun isShowToolbar(): Boolean = true

    override fun isShowToolbarBack(): Boolean = true

    companion object {
        const val TAG = "TouchControlsFragment"

        private const val VIEW_TYPE = "VIEW_TYPE"

        /**
         * Stores the enum in the arguments under VIEW_TYPE, which the viewType getter reads back.
         */
        fun newInstance(viewType: TouchControlsViewType): TouchControlsFragment {
            val fragment = TouchControlsFragment()
            fragment.arguments = bundleOf(VIEW_TYPE to viewType)
            return fragment
        }
    }
}
