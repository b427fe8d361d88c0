/*
 * Shows the headphones' equaliser presets as a single-selection chip group, with a collapsible
 * help text and a control that asks the screen to open EQ customisation. Two coroutines started at
 * construction collect the device's preset list and EQ info. Preset emissions rebuild the chips,
 * while EQ info emissions only re-mark the checked chip. Both act on views only while a binding is
 * held. The scope ends when the item is unregistered from its observer.
 */
package com.galvafen.melomaniaplus.home.headphones.eq

import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.text.HtmlCompat

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.data.sectionorder.debouncer.SectionOrderDebouncer
import com.galvafen.melomaniaplus.databinding.ItemEqBinding
import com.galvafen.melomaniaplus.extensions.SharedFlowExtensions
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqChip
import com.galvafen.melomaniaplus.home.headphones.eq.utils.EqUtils
import com.galvafen.melomaniaplus.home.headphones.eq.viewmodel.EqViewModel
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEffects
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.Log
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import com.xwray.groupie.GroupDataObserver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EqItem(
    private val headphonesViewModel: HeadphonesViewModel,
    private val eqViewModel: EqViewModel,
) : BindableItem<ItemEqBinding>() {

    /**
     * Runs on the main dispatcher because the collectors touch views. The scope outlives
     * individual bindings.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Set in bind and cleared in unbind. While it is null, addChips does nothing.
     */
    private var binding: ItemEqBinding? = null

    /**
     * Chip views built from the latest preset value. This is null when unbound or when the preset
     * flow has no current value.
     */
    private var chips: List<EqChip>? = null

    /**
     * Kept across rebinds so that bind restores the expanded or collapsed help text.
     */
    private var isExpanded = false

    /**
     * Collection starts before any bind, so preset emissions that arrive then find no binding and
     * are skipped.
     */
    init {
        monitorEqInfo()
        monitorEqPresets()
    }

    override fun getLayout(): Int {
        return R.layout.item_eq
    }

    override fun initializeViewBinding(view: View): ItemEqBinding {
        return ItemEqBinding.bind(view)
    }

    override fun bind(binding: ItemEqBinding, position: Int) {
        this@EqItem.binding = binding
        // Rebuilt on every bind from the current preset value, since emissions while unbound were
        // dropped.
        addChips()
        binding.eqHelpText.run {
            visibility = if (isExpanded) View.VISIBLE else View.GONE
            // The help text carries a placeholder link that is swapped for the remotely configured FAQ URL
            text = HtmlCompat.fromHtml(
                context.getString(R.string.equaliser_help_text)
                    .replace(
                        "https://www.replaceme.com",
                        RemoteConfigRepository.remoteConfig?.eqFAQ?.defaultValue ?: ""
                    ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // Without this the FAQ link would be styled but would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.eqHelpIconImageView.setOnClickListener {
            isExpanded = !isExpanded
            updateHelpTextVisibility()
        }
        binding.eqCustomiseGroup.setOnClickListener {
            SectionOrderDebouncer.onInteraction(SectionName.EQ)
            showCustomise()
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemEqBinding>) {
        super.unbind(viewHolder)
        // Clearing both keeps later flow emissions away from a view that may be reused by another
        // item.
        chips = null
        binding = null
    }

    private fun showCustomise() {
        headphonesViewModel.postEffect(HeadphonesEffects.EqShowCustomise)
    }

    private fun updateHelpTextVisibility() {
        // Does nothing when unbound, and bind reapplies isExpanded later.
        binding?.eqHelpText?.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    private fun monitorEqInfo() {
        scope.launch {
            MelomaniaDevice.eqInfo.collect { info ->
                Log.d(TAG, "EQ INFO $info")
                // Only the checked mark changes here, and the chip list is rebuilt only on preset
                // emissions.
                updateCheckedChip()
            }
        }
    }

    private fun monitorEqPresets() {
        scope.launch {
            MelomaniaDevice.eqPresets.collect { presets ->
                Log.d(TAG, "PRESETS LIST $presets")
                addChips()
            }
        }
    }

    fun addChips() {
        binding?.eqChipGroup?.run {
            // Reads the flow's latest value rather than the collected one, so bind and the
            // collector build from the same source. Each preset becomes one chip tied to
            // eqViewModel.
            chips = with(SharedFlowExtensions) { MelomaniaDevice.eqPresets.current }?.map {
                EqUtils.getChip(context, it, eqViewModel)
            }
            // Old chips are removed first so repeated calls do not stack duplicates.
            removeAllViews()
            isSingleSelection = true
            chips?.forEach { chip ->
                addView(chip)
            }
            // Runs after the new chips exist so the mark lands on the current set.
            updateCheckedChip()
        }
    }

    fun updateCheckedChip() {
        // Receives null while unbound.
        EqUtils.updateCheckedChip(chips)
    }

    companion object {
        const val TAG = "EqItem"
    }

    /**
     * The collectors are launched only from init, so once cancelled they do not restart for this
     * instance.
     */
    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        super.unregisterGroupDataObserver(groupDataObserver)
        // The list let this item go for good: the collectors started in init stop with it.
        scope.cancel()
    }
}
