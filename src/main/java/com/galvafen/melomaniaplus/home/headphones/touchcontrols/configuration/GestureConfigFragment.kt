/*
 * Builds the touch-control gesture screen: a toolbar with a reset menu item, a left/right earbud
 * toggle with an animation, and a list of four gesture rows. All of these talk to a view model
 * shared with the host activity. onCreateView inflates the binding, attaches the list adapter and
 * wires the toggle so it posts events to the view model. onViewCreated then sets up the toolbar,
 * starts two collectors tied to the view lifecycle and fills the list. View-model effects open an
 * action-assignment dialog or play the toggle animation, and the device variant flow chooses which
 * animation asset is loaded.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols.configuration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.FragmentGestureConfigBinding
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsEffects
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsEvents
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsViewModel
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.launch

class GestureConfigFragment : Fragment(), Toolbar.OnMenuItemClickListener {

    /**
     * The adapter lives as long as the fragment instance, while the binding below exists only
     * between onCreateView and onDestroyView.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()
    private var binding: FragmentGestureConfigBinding? = null
    /**
     * The view model is scoped to the activity, so state such as isLeftSelected outlives this
     * fragment's view.
     */
    private val viewModel: TouchControlsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentGestureConfigBinding.inflate(inflater, container, false)

        binding?.gestureConfigRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = groupAdapter
        }

        binding?.gestureConfigLottie?.apply {
            this.visibility = View.VISIBLE
            // A repeat count of zero makes each playAnimation call run through the animation once
            // per toggle.
            repeatCount = 0
        }

        binding?.gestureConfigToggleGroup?.apply {
            // The side is checked before the listener is attached, so restoring the stored
            // selection posts no toggle event.
            check(
                if (viewModel.state.value.isLeftSelected)
                    R.id.gesture_config_left_button
                else
                    R.id.gesture_config_right_button
            )
            // A single-selection switch can report both the unchecked old button and the newly
            // checked one. Filtering on isChecked posts one event per switch.
            addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    // The left button id maps to true, and any other checked id maps to false.
                    val isLeft = checkedId == R.id.gesture_config_left_button
                    viewModel.postEvent(
                        TouchControlsEvents.OnGestureToggleClicks(isLeft)
                    )
                }
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed is why every later access uses safe
        // calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.gestureConfigToolbar?.apply {
            inflateMenu(R.menu.gesture_config_menu)
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        // The fragment itself implements the listener, so menu clicks go to onMenuItemClick.
        binding?.gestureConfigToolbar?.setOnMenuItemClickListener(this)
        // Both collectors use viewLifecycleOwner, so they end with the view.
        // repeatOnLifecycle(STARTED) suspends collection while the view is stopped and restarts it
        // when the view starts again.
        monitorEffects()
        monitorVariant()

        // The order of this list is the order of the rows on screen.
        arrayListOf(
            QTILGestures.TAP,
            QTILGestures.DOUBLE_TAP,
            QTILGestures.SWIPE_UP,
            QTILGestures.LONG_PRESS,
        ).forEach {
            addGestureConfigItem(it)
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.gesture_config_reset -> {
                viewModel.postEvent(TouchControlsEvents.OnGestureResetClicks)
                // The toast appears right after the event is posted, not after any confirmation
                // from the view model.
                Toast.makeText(
                    context,
                    getString(R.string.gesture_config_reset_successful),
                    Toast.LENGTH_LONG
                ).show()
                return true
            }
        }

        // Returning false for unhandled item ids leaves them for other handlers.
        return false
    }

    private fun addGestureConfigItem(gesture: QTILGestures) {
        val item = getGestureConfigItem(gesture)
        groupAdapter.add(item)
    }

    private fun monitorEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is TouchControlsEffects.ShowAssignAction -> {
                            // Showing the dialog through childFragmentManager ties it to this
                            // fragment, and the tag identifies it.
                            AssignActionFragment
                                .newInstance(effect.gesture)
                                .show(
                                    childFragmentManager,
                                    "ACTION_ASSIGN"
                                )
                        }

                        is TouchControlsEffects.PlayLeftRightToggle -> {
                            binding?.gestureConfigLottie?.apply {
                                // With a negative speed, Lottie plays the animation in reverse. So
                                // -5 runs it end-to-start at five times the normal rate for left,
                                // and 5 runs it forward for right.
                                if (effect.isLeft) {
                                    speed = -5F
                                    playAnimation()
                                } else {
                                    speed = 5F
                                    playAnimation()
                                }
                            }
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }

            }
        }
    }

    private fun monitorVariant() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                MelomaniaDevice.variant.collect { variant ->
                    Log.d(TAG, "Variant: $variant")
                    binding?.gestureConfigLottie?.apply {
                        // Each variant emission reloads the animation. Any variant string not
                        // listed, including an unknown one, falls back to the black asset.
                        setAnimation(
                            when (variant) {
                                "Melomania A100 Black" -> R.raw.lottie_a100_left_right_toggle_black
                                "Melomania A100 White" -> R.raw.lottie_a100_left_right_toggle_white
                                "Melomania A100 Maharishi" -> R.raw.lottie_a100_left_right_toggle_maharishi
                                else -> R.raw.lottie_a100_left_right_toggle_black
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Reading viewLifecycleOwner before the view exists throws, so this must only be called once
     * the view has been created, as onViewCreated does.
     */
    private fun getGestureConfigItem(gesture: QTILGestures): GestureConfigItem {
        return GestureConfigItem(
            viewModel,
            viewLifecycleOwner,
            gesture
        )
    }

    companion object {
        const val TAG = "GestureConfigFragment"
        /**
         * The fragment is created with no arguments bundle.
         */
        fun newInstance(): GestureConfigFragment {
            return GestureConfigFragment()
        }
    }
}
