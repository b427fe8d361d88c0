/*
 * Renders a Groupie list row with an icon, a title, a switch and collapsible HTML help text, while
 * subclasses supply the resources and the backing boolean value. On bind it starts a main-thread
 * coroutine that mirrors the subclass's value flow onto the switch, and user toggles are passed to
 * setValue. The isUserInteraction flag stops flow-driven updates from echoing back into setValue.
 * Tapping the help icon flips isExpanded and asks Groupie to rebind the item. Unbind cancels the
 * collector and drops the binding, but only for the holder that is currently bound.
 */
package com.galvafen.melomaniaplus.home.headphones.common

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemVoicePromptsBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class BaseSwitchItem : BindableItem<ItemVoicePromptsBinding>() {
    private var binding: ItemVoicePromptsBinding? = null
    private val scope = CoroutineScope(Dispatchers.Main)
    private var monitorValueJob: Job? = null
    /**
     * True except while setChecked writes the switch, and the checked listener forwards changes
     * only when it is true.
     */
    private var isUserInteraction: Boolean = true
    /**
     * Kept on the item rather than the view, so the expanded state survives the rebind that
     * notifyChanged triggers.
     */
    private var isExpanded: Boolean = false

    abstract val tag: String
    abstract val icon: Int
    abstract val title: Int
    abstract val subtitle: Int

    abstract fun getHelpText(context: Context): String
    abstract fun valueStateFlow(): StateFlow<Boolean?>
    abstract fun getValue(): Boolean?
    abstract fun setValue(enabled: Boolean)

    override fun getLayout() = R.layout.item_voice_prompts

    override fun initializeViewBinding(view: View): ItemVoicePromptsBinding =
        ItemVoicePromptsBinding.bind(view)

    override fun bind(binding: ItemVoicePromptsBinding, position: Int) {
        this.binding = binding

        monitorValue()

        binding.voicePromptsIconImageView.setImageResource(icon)
        binding.voicePromptsTextView.setText(title)

        binding.voicePromptsSwitch.apply {
            setText(subtitle)
            setOnCheckedChangeListener { buttonView, _ ->
                if (isUserInteraction) {
                    setValue(buttonView.isChecked)
                }
            }
        }

        binding.voicePromptsHelpText.apply {
            visibility = if (isExpanded) View.VISIBLE else View.GONE
            text = HtmlCompat.fromHtml(
                getHelpText(binding.root.context),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // Without this movement method, links in the HTML help text would not respond to taps.
            movementMethod = LinkMovementMethod()
        }

        binding.voicePromptsHelpIconImageView.setOnClickListener {
            isExpanded = !isExpanded
            notifyChanged()
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemVoicePromptsBinding>) {
        super.unbind(viewHolder)
        // A holder left over from a rebind on another one leaves the current binding be.
        if (viewHolder.binding !== binding) return
        monitorValueJob?.cancel()
        binding = null
        isUserInteraction = true
    }

    private fun monitorValue() {
        // Cancels any earlier collector so that a rebind never leaves two collectors writing to
        // the same switch.
        monitorValueJob?.cancel()
        monitorValueJob = scope.launch {
            valueStateFlow().collect { setChecked(it) }
        }
    }

    // Updates the switch from the value flow without triggering setValue.
    internal fun setChecked(enabled: Boolean?) {
        isUserInteraction = false
        // A null value leaves the switch unchanged, so it keeps whatever state it showed before.
        enabled?.let {
            binding?.voicePromptsSwitch?.isChecked = enabled
        }
        isUserInteraction = true
    }

}
