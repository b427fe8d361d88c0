/*
 * A Groupie list row that shows one ambient noise choice as a radio button with a title, an
 * optional subtitle and an optional right arrow. Checking the button sends the item's action
 * and/or mode to MelomaniaDevice and reports an interaction to SectionOrderDebouncer. Tapping the
 * arrow posts a ShowNoiseCancelling or ShowTransparency effect through the view model. bind keeps
 * the view binding so the setters can update a visible row in place. After unbind, the setters
 * only change the stored fields, which the next bind applies.
 */
package com.galvafen.melomaniaplus.home.headphones.ambientnoise

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.sectionorder.debouncer.SectionOrderDebouncer
import com.galvafen.melomaniaplus.databinding.ItemAmbientNoiseRadioButtonBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AmbientNoiseAction
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEffects
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode
import com.galvafen.melomaniaplus.util.Log
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * A custom radio button item to select ambient noise mode
 * with a title and optional subtitle
 */
class AmbientNoiseRadioButtonItem(
    private val headphonesViewModel: HeadphonesViewModel,
    private val ambientNoiseAction: AmbientNoiseAction? = null,
    private val ambientNoiseMode: AmbientNoiseMode? = null,
    private val title: String,
    private var subtitle: String? = null,
    private var checked: Boolean = false,
    private var showIcon: Boolean = false
) : BindableItem<ItemAmbientNoiseRadioButtonBinding>() {
    /**
     * Non-null only between bind and unbind, so the setters reach the live views only while this
     * item is bound.
     */
    private var binding: ItemAmbientNoiseRadioButtonBinding? = null

    companion object {
        const val TAG = "AmbientNoiseRadioButtonItem"
    }

    override fun initializeViewBinding(view: View): ItemAmbientNoiseRadioButtonBinding {
        return ItemAmbientNoiseRadioButtonBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_ambient_noise_radio_button
    }

    override fun bind(viewBinding: ItemAmbientNoiseRadioButtonBinding, position: Int) {
        binding = viewBinding
        viewBinding.run {
            ambientNoiseTitleTextView.text = title

            with(ambientNoiseSubtitleTextView) {
                // Hide subtitle if no value is provided
                visibility = if (subtitle.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                text = subtitle
            }

            with(ambientNoiseRadioButton) {
                // Set before the listener is attached, and with a recycled row's listener dropped, so
                // restoring the state on bind never sends a command to the device.
                setOnCheckedChangeListener(null)
                isChecked = checked
                // Acts only when the button becomes checked while the stored checked flag is still
                // false. Unchecking never sends anything, and the listener itself does not update
                // checked.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isChecked && !checked) {
                        // Switch the device to this item's ambient noise action
                        ambientNoiseAction?.let {
                            // An item may carry both an action and a mode, in which case both
                            // blocks run in this order.
                            MelomaniaDevice.run {
                                switchAmbientNoiseMode(it)
                                SectionOrderDebouncer.onInteraction(SectionName.AMBIENT_NOISE)
                            }
                        }
                        // Apply this item's mode, keeping the current adaptive setting
                        ambientNoiseMode?.let {
                            // If the device has not reported a current mode yet, the value is null
                            // and no mode is set.
                            MelomaniaDevice.ambientNoiseMode.value?.let { currentMode ->
                                val newMode = it.getAdaptiveMode(currentMode.isAdaptive())
                                Log.d(TAG, "SET MODE $currentMode -> $newMode")
                                MelomaniaDevice.setAmbientNoiseMode(newMode)
                            }
                        }
                    }
                }
            }

            ambientNoiseTextArea.setOnClickListener {
                // Consumes clicks on the text area so they don't reach the container
            }

            with(ambientNoiseRightArrow) {
                visibility = if (showIcon) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The interaction is reported on every arrow tap, even when the action matches
                // neither branch and no effect is posted.
                setOnClickListener {
                    SectionOrderDebouncer.onInteraction(SectionName.AMBIENT_NOISE)
                    when (ambientNoiseAction) {
                        AmbientNoiseAction.NOISE_CANCELLING -> {
                            headphonesViewModel.postEffect(HeadphonesEffects.ShowNoiseCancelling)
                        }
                        AmbientNoiseAction.TRANSPARENCY -> {
                            headphonesViewModel.postEffect(HeadphonesEffects.ShowTransparency)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemAmbientNoiseRadioButtonBinding>) {
        // The listener is cleared while the binding is still held, so a view reused by another row
        // can't fire this item's device commands.
        binding?.run { ambientNoiseRadioButton.setOnCheckedChangeListener(null) }
        super.unbind(viewHolder)
        binding = null
    }

    fun setCheckedAndRefresh(checked: Boolean) {
        // The field is updated before the button. When the listener then fires, it sees checked as
        // true and sends no command, so a refresh from code only changes the display.
        this.checked = checked
        binding?.ambientNoiseRadioButton?.isChecked = checked
    }

    fun setSubtitle(text: String?) {
        // Same visibility rule as bind. A blank but non-null subtitle is hidden, yet it is still
        // set as the text.
        subtitle = text
        binding?.run {
            ambientNoiseSubtitleTextView?.apply {
                // Hide subtitle if no value is provided
                visibility = if (subtitle.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                setText(subtitle)
            }
        }
    }

    fun setIconOn(on: Boolean) {
        // Stored so that a later bind shows the same arrow state as this direct update.
        showIcon = on
        binding?.ambientNoiseRightArrow?.visibility = if (on) View.VISIBLE else View.GONE
    }
}
