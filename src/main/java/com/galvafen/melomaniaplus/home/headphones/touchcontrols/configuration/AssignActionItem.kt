/*
 * A list row that offers one action for one touch gesture on the left or right touchpad as a radio
 * button, and sends a new gesture configuration to the device when the user checks it. bind() sets
 * the icon and label, derives the checked state from the gesture's current configuration set, and
 * only then attaches the listener. Checking the button makes setGestureConfig rebuild the set and
 * hand it to MelomaniaDevice, and half a second later an event goes to the view model. A null
 * action stands for clearing the touchpad's assignment.
 */
package com.galvafen.melomaniaplus.home.headphones.touchcontrols.configuration

import android.view.View
import androidx.lifecycle.viewModelScope
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemGestureActionBinding
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsEvents
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.viewmodel.TouchControlsViewModel
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureContext
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILActions
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestureContexts
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Touchpad
import com.xwray.groupie.viewbinding.BindableItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isLeft picks Touchpad.LEFT when true and Touchpad.RIGHT otherwise, for both reading and writing
 * the configuration.
 */
class AssignActionItem(
        private val viewModel: TouchControlsViewModel,
        internal val action: QTILActions?,
        private val gesture: QTILGestures,
        private val isLeft: Boolean = true
) : BindableItem<ItemGestureActionBinding>() {

    companion object {
        const val TAG = "AssignActionItem"
    }

    override fun initializeViewBinding(view: View): ItemGestureActionBinding {
        return ItemGestureActionBinding.bind(view)
    }

    override fun bind(viewBinding: ItemGestureActionBinding, position: Int) {
        val radioButton = viewBinding.gestureActionRadioButton

        radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                GestureConfigUtils.getActionIcon(action),
                0
        )
        radioButton.setText(GestureConfigUtils.getActionText(action))

        // A recycled view still holds the previous item's listener; it must not hear this.
        radioButton.setOnCheckedChangeListener(null)
        // The checked state is set while no listener is attached, so showing the stored state
        // never writes a configuration back to the device.
        radioButton.isChecked = isActionChecked()

        // Only a change to checked is handled, so a button that is unchecked when another row is
        // chosen sends nothing.
        radioButton.setOnCheckedChangeListener { compoundButton, _ ->
            if (compoundButton.isChecked) {
                Log.d(TAG, "isChecked $gesture:${if(isLeft) "LEFT" else "RIGHT"}:$action")
                setGestureConfig()
                // The event is launched in the view model's scope rather than tied to this row,
                // and it is posted 500 ms after the new configuration was sent.
                viewModel.viewModelScope.launch {
                    delay(500)
                    viewModel.postEvent(TouchControlsEvents.OnGestureActionChecked(action))
                }
            }
        }
    }

    private fun setGestureConfig() {
        val touchpad = if (isLeft) Touchpad.LEFT else Touchpad.RIGHT

        // The gesture's current set is copied into a new mutable set, which starts empty when no
        // configuration is known.
        val configSet = GestureConfigUtils.getConfigSet(gesture)?.value
        val newSet = configSet?.map {
            Configuration(it.touchpad, it.context, it.action)
        }?.toMutableSet() ?: mutableSetOf()

        // remove the current configurations of this touchpad
        newSet.removeIf { it.touchpad == touchpad}
        // remove single touchpad configurations
        newSet.removeIf { it.touchpad == Touchpad.SINGLE}

        // One entry is added per context of the chosen action. For example,
        // MEDIA_PLAY_PAUSE_TOGGLE on the left touchpad adds two LEFT entries, one for
        // MEDIA_PLAYER_IDLE and one for MEDIA_PLAYER_STREAMING. A null action adds nothing, which
        // leaves that touchpad unassigned.
        action?.let { action ->
            getGestureContexts(action).forEach { gestureContext ->
                newSet.add(
                        Configuration(
                                touchpad,
                                gestureContext,
                                action
                        )
                )
            }
        }

        Log.d(TAG, "setGestureConfig")
        Log.d(TAG, "   ORIGINAL $configSet")
        Log.d(TAG, "   NEW $newSet")
        MelomaniaDevice.setGestureConfig(gesture, newSet)
    }

    /**
     * The track-skip actions apply only while streaming, and play/pause and VA_PTT apply while
     * idle or streaming. Every other action, including null, uses PASSTHROUGH_GLOBAL.
     */
    private fun getGestureContexts(action: QTILActions?): List<GestureContext> {
        return when (action) {
            QTILActions.MEDIA_NEXT_TRACK, QTILActions.MEDIA_PREVIOUS_TRACK -> {
                listOf(QTILGestureContexts.MEDIA_PLAYER_STREAMING)
            }
            QTILActions.VA_PTT, QTILActions.MEDIA_PLAY_PAUSE_TOGGLE -> {
                listOf(
                        QTILGestureContexts.MEDIA_PLAYER_IDLE,
                        QTILGestureContexts.MEDIA_PLAYER_STREAMING
                )
            }
            else -> {
                listOf(QTILGestureContexts.PASSTHROUGH_GLOBAL)
            }
        }
    }

    private fun isActionChecked(): Boolean {
        var checked = false

        val desiredTouchpad = if (isLeft) Touchpad.LEFT else Touchpad.RIGHT

        // Only entries for this touchpad in the three contexts this row can write are counted, so
        // entries in other contexts do not affect the checked state.
        val actionConfigs =
                GestureConfigUtils.getConfigSet(gesture)
                        ?.value
                        ?.filter {
                            (it.context == QTILGestureContexts.PASSTHROUGH_GLOBAL ||
                                    it.context == QTILGestureContexts.MEDIA_PLAYER_IDLE ||
                                    it.context == QTILGestureContexts.MEDIA_PLAYER_STREAMING) &&
                                    it.touchpad == desiredTouchpad
                        }
        val configAction =
                actionConfigs?.firstOrNull {
                    it.touchpad == desiredTouchpad && it.action == action
                }

        configAction?.let {
            checked = true
        }

        // special case action == null
        if (action == null) {
            // For the null row, any match above is overridden. It is checked only when the
            // touchpad has no entry in those contexts. For example, a single LEFT MEDIA_NEXT_TRACK
            // entry in STREAMING gives a size of 1, so the null row stays unchecked.
            checked = (actionConfigs?.size ?: 0) == 0
        }

        return checked
    }

    override fun getLayout(): Int {
        return R.layout.item_gesture_action
    }

}
