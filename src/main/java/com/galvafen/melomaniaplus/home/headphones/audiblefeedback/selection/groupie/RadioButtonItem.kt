/*
 * Draws one selectable option in the audible feedback list and reports user choices to the view
 * model as effects. bind keeps the binding so that setCheckedAndRefresh can move the radio button
 * while the row is on screen, and unbind drops it. The checked field tells taps apart from changes
 * made in code: only a tap that checks a row not already marked checked posts OnChecked with the
 * title resource id.
 */
package com.galvafen.melomaniaplus.home.headphones.audiblefeedback.selection.groupie

import android.view.View
import androidx.core.view.isVisible
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemAudibleFeedbackRadioButtonBinding
import com.galvafen.melomaniaplus.home.headphones.audiblefeedback.viewmodel.AudibleFeedbackEffects
import com.galvafen.melomaniaplus.home.headphones.audiblefeedback.viewmodel.AudibleFeedbackViewModel
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class RadioButtonItem(
    private val viewModel: AudibleFeedbackViewModel,
    val title: Int,
    private var subtitle: String? = null,
    private var checked: Boolean = false,
    private var showIcon: Boolean = false
) : BindableItem<ItemAudibleFeedbackRadioButtonBinding>() {
    companion object {
        const val TAG = "RadioButtonItem"
    }

    override fun initializeViewBinding(view: View) = ItemAudibleFeedbackRadioButtonBinding.bind(view)

    override fun getLayout() = R.layout.item_audible_feedback_radio_button

    private var binding: ItemAudibleFeedbackRadioButtonBinding? = null

    override fun bind(
        binding: ItemAudibleFeedbackRadioButtonBinding,
        position: Int
    ) {
        this.binding = binding

        binding.apply {
            audibleFeedbackTitleTextView.text = root.context.getString(title)
            audibleFeedbackSubtitleTextView.apply {
                isVisible = !subtitle.isNullOrBlank()
                text = subtitle
            }
            audibleFeedbackRadioButton.apply {
                // Removes the old listener first, so restoring isChecked on a recycled view posts
                // no effect.
                setOnCheckedChangeListener { _, _ -> }
                isChecked = checked
                setOnCheckedChangeListener { v, isChecked ->
                    if (isChecked && !checked) {
                        viewModel.postEffect(AudibleFeedbackEffects.OnChecked(title))
                    }
                }
            }
            audibleFeedbackIcon.apply {
                isVisible = showIcon
                setOnClickListener {
                    viewModel.postEffect(AudibleFeedbackEffects.OnTonesHelpClicked)
                }
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemAudibleFeedbackRadioButtonBinding>) {
        super.unbind(viewHolder)
        binding = null
    }

    fun setCheckedAndRefresh(checked: Boolean) {
        // Sets the field first, so the listener that the next line fires sees checked already true
        // and posts nothing.
        this.checked = checked
        binding?.audibleFeedbackRadioButton?.isChecked = checked
    }
}
