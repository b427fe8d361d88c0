/*
 * A list row with a radio button for one auto power down timeout. bind fills in the title and the
 * optional subtitle and sets the button from checked. It then adds a listener that, on a new
 * check, posts OnChecked(timeout) to the view model and sends the timeout to the device. The item
 * keeps the current binding so setCheckedAndRefresh can update the visible button later, and
 * unbind clears it.
 */
package com.galvafen.melomaniaplus.home.headphones.autopowerdown

import android.view.View
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemAudibleFeedbackRadioButtonBinding
import com.galvafen.melomaniaplus.home.headphones.autopowerdown.viewmodel.AutoPowerDownEffects
import com.galvafen.melomaniaplus.home.headphones.autopowerdown.viewmodel.AutoPowerDownViewModel
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class APDRadioButtonItem(
    private val viewModel: AutoPowerDownViewModel,
    val timeout: Int,
    private var title: String? = null,
    private var subtitle: String? = null,
    private var checked: Boolean = false
) : BindableItem<ItemAudibleFeedbackRadioButtonBinding>() {

    /**
     * Held only between bind and unbind. While it is null, setCheckedAndRefresh updates only
     * checked, and the next bind shows that value.
     */
    private var binding: ItemAudibleFeedbackRadioButtonBinding? = null

    override fun initializeViewBinding(view: View): ItemAudibleFeedbackRadioButtonBinding =
        ItemAudibleFeedbackRadioButtonBinding.bind(view)

    override fun bind(
        binding: ItemAudibleFeedbackRadioButtonBinding,
        position: Int
    ) {
        this.binding = binding

        binding.apply {
            audibleFeedbackTitleTextView.text = title
            audibleFeedbackSubtitleTextView.apply {
                // A null, empty or whitespace-only subtitle hides its view, so the row shows only
                // the title.
                visibility =
                    if (subtitle.isNullOrBlank())
                        View.GONE
                    else
                        View.VISIBLE
                text = subtitle
            }
            audibleFeedbackRadioButton.apply {
                // A recycled view still holds the previous item's listener; it must not hear this.
                setOnCheckedChangeListener(null)
                isChecked = checked
                setOnCheckedChangeListener { buttonView, _ ->
                    if (buttonView.isChecked && !checked) {
                        viewModel.postEffect(AutoPowerDownEffects.OnChecked(timeout))
                        MelomaniaDevice.apply {
                            setAutoPowerDownTimeout(timeout)
                        }
                    }
                }
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemAudibleFeedbackRadioButtonBinding>) {
        super.unbind(viewHolder)
        binding = null
    }

    fun setCheckedAndRefresh(checked: Boolean) {
        this.checked = checked
        binding?.audibleFeedbackRadioButton?.isChecked = checked
    }

    override fun getLayout() = R.layout.item_audible_feedback_radio_button

    companion object {
        const val TAG = "APDRadioButtonItem"
    }
}
