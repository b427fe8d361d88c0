/*
 * Renders one list row showing which action is assigned to a single gesture on the touchpad
 * currently selected in the view model. bind fills the fixed gesture label and icon and wires the
 * more icon to post an event to the view model. It then starts one collector that re-renders the
 * row whenever the gesture's configuration flow or the view model state changes, but only while
 * the lifecycle owner is at least STARTED. updateItem rereads current values each time, and it
 * writes to views only between bind and unbind, while a binding is held.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols.configuration

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemGestureConfigBinding
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsEvents
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsViewModel
import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Touchpad
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GestureConfigItem(
    internal val viewModel: TouchControlsViewModel,
    private val lifecycleOwner: LifecycleOwner,
    val gesture: QTILGestures,
) :
    BindableItem<ItemGestureConfigBinding>() {

    companion object {
        const val TAG = "GestureConfigItem"
    }

    /**
     * Set in bind and cleared in unbind; while it is null, updateItem logs but leaves the views
     * alone.
     */
    private var binding: ItemGestureConfigBinding? = null
    /**
     * The single collector launched by monitorViewState, kept so that a rebind or unbind can
     * cancel it.
     */
    private var monitorViewStateJob: Job? = null

    override fun initializeViewBinding(view: View): ItemGestureConfigBinding {
        return ItemGestureConfigBinding.bind(view)
    }

    override fun bind(binding: ItemGestureConfigBinding, position: Int) {
        // If the collector's first emission runs before the binding is assigned, updateItem only
        // skips the views, and the call at the end of bind still renders them.
        monitorViewState()
        this.binding = binding

        binding.gestureConfigSubtitle.setText(GestureConfigUtils.getGestureText(gesture))
        binding.gestureConfigIcon.setImageResource(GestureConfigUtils.getGestureIcon(gesture))
        binding.gestureConfigMoreIcon.setOnClickListener {
            viewModel.postEvent(TouchControlsEvents.OnGestureMoreClicks(gesture))
        }

        // Renders from current values at once, so the row is filled even for a gesture whose
        // configuration flow never emits.
        updateItem()
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemGestureConfigBinding>) {
        super.unbind(viewHolder)
        // The collector started in bind stops here, so it never writes into a recycled view.
        monitorViewStateJob?.cancel()
        binding = null
    }

    override fun getLayout(): Int {
        return R.layout.item_gesture_config
    }

    private fun monitorViewState() {
        // A rebind replaces the last bind's collector rather than adding one.
        monitorViewStateJob?.cancel()
        monitorViewStateJob = lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the owner drops below STARTED and restarted on return;
            // both StateFlows replay their current values then, so the row catches up with changes
            // made while it was stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // For a gesture without a configuration flow nothing is collected, and the row
                // updates only on bind.
                GestureConfigUtils.getConfigSet(gesture)?.let { configSet ->
                    configSet.combine(viewModel.state) { _, _ ->
                    }.collect { updateItem() }
                }
            }
        }
    }

    /**
     * Picks the first configuration whose touchpad matches the selected side. For example, with
     * the left side selected and a set holding only a RIGHT entry, configuration is null: the row
     * shows the unassigned text, a transparent card and no action icon.
     */
    internal fun updateItem() {
        val isLeftSelected: Boolean = viewModel.state.value.isLeftSelected
        val configSet: StateFlow<Set<Configuration>?>? = GestureConfigUtils.getConfigSet(gesture)
        val configuration: Configuration? = configSet?.value?.firstOrNull {
            it.touchpad == (if (isLeftSelected) Touchpad.LEFT else Touchpad.RIGHT)
        }

        Log.d(
            TAG,
            "[$gesture:${if (isLeftSelected) "L" else "R"}] ${configuration?.action}"
        )

        binding?.let { binding ->
            val backgroundColor = if (configuration?.action == null)
                R.color.transparent else R.color.color_surface

            binding.gestureConfigCardView.setCardBackgroundColor(
                binding.root.resources.getColor(backgroundColor, null)
            )
            binding.gestureConfigTitle.setText(
                GestureConfigUtils.getActionText(configuration?.action)
            )
            binding.gestureConfigActionIcon.let {
                val iconDrawable = GestureConfigUtils.getActionIconOrNull(configuration?.action)
                // The icon is hidden first, so an icon from an earlier action does not stay
                // visible when the new action has none.
                it.visibility = View.GONE
                iconDrawable?.let { iconDrawable ->
                    it.setImageResource(iconDrawable)
                    it.visibility = View.VISIBLE
                }
            }
        }
    }
}
