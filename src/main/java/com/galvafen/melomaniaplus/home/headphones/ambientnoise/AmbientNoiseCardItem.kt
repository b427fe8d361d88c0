/*
 * Shows the headphones' ambient noise state as a card with three radio rows (off, noise cancelling
 * and transparency) plus a help text that can be folded away. Each bind reuses the same rows and
 * adapter, then starts two main-thread collectors. One debounces the device's ambient noise mode
 * and maps it to the checked row, the row icons and a level subtitle. The other shows or hides the
 * gesture icon as the toggle options change. Unbinding the current holder cancels both collectors
 * and clears the stored binding.
 */
package com.galvafen.melomaniaplus.home.headphones.ambientnoise

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.databinding.ItemAmbientNoiseBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AmbientNoiseAction
import com.galvafen.melomaniaplus.home.headphones.HeadphonesViewModel
import com.galvafen.melomaniaplus.home.headphones.ambientnoise.model.AmbientNoiseIds
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEffects
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * The rows, the adapter and the expanded flag belong to the item rather than the view, so they
 * keep their state when the card is rebound to another holder.
 */
@FlowPreview
class AmbientNoiseCardItem(private val headphonesViewModel: HeadphonesViewModel) :
    BindableItem<ItemAmbientNoiseBinding>() {
    /**
     * Set only while updateRadioGroup refreshes the rows; a call that comes in during that time is
     * dropped instead of nesting.
     */
    private var ignoreChanges = false
    /**
     * updateItem checks this before it reads the lateinit rows, because reading them before
     * initItems runs would throw.
     */
    private var isInitialised = false
    private lateinit var offItem: AmbientNoiseRadioButtonItem
    private lateinit var noiseCancellingItem: AmbientNoiseRadioButtonItem
    private lateinit var transparencyItem: AmbientNoiseRadioButtonItem
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Main dispatcher so the collectors can touch views directly; only the two jobs are ever
     * cancelled, never the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * The view from the latest bind, or null after that holder is unbound; code that reads it
     * quietly does nothing while it is null.
     */
    private var binding: ItemAmbientNoiseBinding? = null
    private var isExpanded = false
    private var toggleOptionsJob: Job? = null
    private var ambientNoiseModeJob: Job? = null

    override fun initializeViewBinding(view: View): ItemAmbientNoiseBinding =
        ItemAmbientNoiseBinding.bind(view)

    override fun bind(viewBinding: ItemAmbientNoiseBinding, position: Int) {
        binding = viewBinding

        viewBinding.ambientNoiseHelpText.apply {
            visibility = if (isExpanded) View.VISIBLE else View.GONE
            // The literal URL in the help string is replaced with the FAQ value from remote
            // config, or with an empty string when the config or the field is absent.
            text = HtmlCompat.fromHtml(
                context.getString(R.string.ambient_noise_help_text)
                    .replace(
                        "https://www.replaceme.com",
                        RemoteConfigRepository.remoteConfig?.ambientNoiseFAQ?.defaultValue ?: ""
                    ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // Without this, links in the HTML text would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        viewBinding.ambientNoiseHelpIconImageView.setOnClickListener {
            isExpanded = !isExpanded
            // Makes Groupie rebind this item, so bind reapplies the help text visibility and
            // restarts monitoring.
            notifyChanged()
        }
        viewBinding.ambientNoiseGestureIcon.setOnClickListener {
            headphonesViewModel.postEffect(HeadphonesEffects.ShowAmbientNoiseToggle)
        }
        // Uses the current toggle options at once, so the icon is right before the collector's
        // first emission.
        updateGestureIconVisibility()
        // Only the first bind creates and adds the rows; later binds keep the same three rows and
        // their checked state.
        addAndInitItems(viewBinding.root.context)
        viewBinding.ambientNoiseRecyclerView.apply {
            layoutManager = LinearLayoutManager(viewBinding.root.context)
            adapter = groupAdapter
        }
        startMonitoring()
    }

    override fun unbind(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<ItemAmbientNoiseBinding>) {
        super.unbind(viewHolder)
        // A holder left over from a rebind on another one leaves the current binding be.
        if (viewHolder.binding !== binding) return

        stopMonitoring()
        binding = null
    }

    private fun startMonitoring() {
        // A rebind with no unbind between still has the last bind's collectors running.
        stopMonitoring()
        monitorAmbientNoiseMode()
        monitorAmbientNoiseToggleOptions()
    }

    private fun stopMonitoring(){
        ambientNoiseModeJob?.cancel()
        ambientNoiseModeJob = null
        toggleOptionsJob?.cancel()
        toggleOptionsJob = null
    }

    private fun monitorAmbientNoiseMode() {
            // For example, OFF and then ANC_HIGH 200 ms later: only ANC_HIGH is applied, 500 ms
            // after it arrived.
            ambientNoiseModeJob = scope.launch {
            MelomaniaDevice.ambientNoiseMode
                .debounce(DEBOUNCE_MS)
                .collect { ambientNoiseMode -> updateItem(ambientNoiseMode) }
        }
    }

    private fun monitorAmbientNoiseToggleOptions() {
            toggleOptionsJob = scope.launch {
                MelomaniaDevice.ambientNoiseToggleOptions
                    .collect { updateGestureIconVisibility() }
            }
    }

    private fun updateGestureIconVisibility() {
        // Reads the flow's current value rather than the emitted one; null hides the icon.
        binding?.ambientNoiseGestureIcon?.visibility =
            if (MelomaniaDevice.ambientNoiseToggleOptions.value == null) View.GONE else View.VISIBLE
    }

    override fun getLayout(): Int = R.layout.item_ambient_noise

    private fun initItems(context: Context) {
        if (!isInitialised) {
            // Starts checked, which matches updateItem treating a null mode as OFF before any mode
            // arrives.
            offItem = AmbientNoiseRadioButtonItem(
                headphonesViewModel = headphonesViewModel,
                ambientNoiseAction = AmbientNoiseAction.OFF,
                title = context.getString(R.string.ambient_noise_normal),
                checked = true,
            )
            noiseCancellingItem = AmbientNoiseRadioButtonItem(
                headphonesViewModel = headphonesViewModel,
                ambientNoiseAction = AmbientNoiseAction.NOISE_CANCELLING,
                title = context.getString(R.string.ambient_noise_noise_cancelling)
            )
            transparencyItem = AmbientNoiseRadioButtonItem(
                headphonesViewModel = headphonesViewModel,
                ambientNoiseAction = AmbientNoiseAction.TRANSPARENCY,
                title = context.getString(R.string.ambient_noise_transparency)
            )
            isInitialised = true
        }
    }

    private fun addAndInitItems(context: Context) {
        initItems(context)
        // Stops a rebind from adding the rows a second time.
        if (groupAdapter.itemCount == 0) {
            groupAdapter.run {
                add(offItem)
                add(noiseCancellingItem)
                add(transparencyItem)
            }
        }
    }

    private fun updateRadioGroup(clickedId: AmbientNoiseIds) {
        if (!ignoreChanges) {
            ignoreChanges = true
            // Leaves exactly one row checked; for NOISE_CANCELLING the off row is set false, noise
            // cancelling true and transparency false.
            AmbientNoiseIds.values().forEach { radioId ->
                val isChecked = (clickedId == radioId)
                when (radioId) {
                    AmbientNoiseIds.OFF -> offItem.setCheckedAndRefresh(isChecked)
                    AmbientNoiseIds.NOISE_CANCELLING ->
                        noiseCancellingItem.setCheckedAndRefresh(
                            isChecked
                        )
                    AmbientNoiseIds.TRANSPARENCY -> transparencyItem.setCheckedAndRefresh(
                        isChecked
                    )
                }
            }
            ignoreChanges = false
        }
    }

    private fun updateItem(ambientNoiseMode: AmbientNoiseMode?) {
        if (isInitialised) {
            // A null mode counts as OFF. This when is used as a value, so it must cover every enum
            // constant and fails to compile if a new mode is left out.
            val radioItemId = when (ambientNoiseMode) {
                AmbientNoiseMode.OFF, null -> AmbientNoiseIds.OFF
                AmbientNoiseMode.ANC_HIGH,
                AmbientNoiseMode.ANC_HIGH_OFF,
                AmbientNoiseMode.ANC_MED,
                AmbientNoiseMode.ANC_MED_OFF,
                AmbientNoiseMode.ANC_LOW,
                AmbientNoiseMode.ANC_LOW_OFF,
                -> AmbientNoiseIds.NOISE_CANCELLING
                AmbientNoiseMode.TRANSPARENCY_LOW,
                AmbientNoiseMode.TRANSPARENCY_HIGH,
                AmbientNoiseMode.TRANSPARENCY_VOICE_FOCUS,
                -> AmbientNoiseIds.TRANSPARENCY
            }
            // The checked row comes first, then the icons and subtitles, which depend only on the
            // mode and not on the row.
            updateRadioGroup(radioItemId)
            updateItemIconVisibility(ambientNoiseMode)
            updateItemSubtitles(ambientNoiseMode)
        }
    }

    private fun updateItemIconVisibility(ambientNoiseMode: AmbientNoiseMode?) {
        noiseCancellingItem.setIconOn(ambientNoiseMode?.isANC() ?: false)
        transparencyItem.setIconOn(ambientNoiseMode?.isTransparency() ?: false)
    }

    private fun updateItemSubtitles(ambientNoiseMode: AmbientNoiseMode?) {
        val subtitle = modeToSubtitleText(ambientNoiseMode)
        // A row gets the subtitle only when its category check passes. For ANC_MED, if isANC() is
        // true, the noise cancelling row shows the medium text and transparency gets null. A null
        // mode gives null to both rows.
        noiseCancellingItem.setSubtitle(if (ambientNoiseMode?.isANC() ?: false) subtitle else null)
        transparencyItem.setSubtitle(
            if (ambientNoiseMode?.isTransparency() ?: false) subtitle else null,
        )
    }

    private fun modeToSubtitleText(ambientNoiseMode: AmbientNoiseMode?): String? {
        // Returns null with no binding, so subtitles set while unbound are cleared rather than
        // filled in.
        val context = binding?.root?.context ?: return null
        return context.getString(
            when (ambientNoiseMode) {
                // The "high", "medium" and "low" texts are shared between the ANC and transparency
                // levels, so only the row that shows the text tells the two apart.
                AmbientNoiseMode.OFF, null -> R.string.ambient_noise_normal
                AmbientNoiseMode.ANC_HIGH,
                AmbientNoiseMode.ANC_HIGH_OFF,
                AmbientNoiseMode.TRANSPARENCY_HIGH,
                -> R.string.ambient_noise_high
                AmbientNoiseMode.ANC_MED,
                AmbientNoiseMode.ANC_MED_OFF,
                -> R.string.ambient_noise_medium
                AmbientNoiseMode.ANC_LOW,
                AmbientNoiseMode.ANC_LOW_OFF,
                AmbientNoiseMode.TRANSPARENCY_LOW,
                -> R.string.ambient_noise_low
                AmbientNoiseMode.TRANSPARENCY_VOICE_FOCUS -> R.string.ambient_noise_voice_focus
            }
        )
    }

    companion object {
        /**
         * Delay used by monitorAmbientNoiseMode: a mode is applied only after the flow stays quiet
         * for 500 ms.
         */
        const val DEBOUNCE_MS = 500L
        const val TAG = "AmbientNoiseCardItem"
    }
}
