/*
 * Full-screen equaliser editor that shows preset chips, seven band sliders and a gain curve, and
 * turns user actions into events on a view model shared with the host activity. Two coroutines
 * tied to the view lifecycle collect the view model's state, which drives the toolbar icons, the
 * save button and edit mode, and its one-off effects, which rebuild chips, move sliders, show
 * toasts or dialogs and dismiss. A slider movement is converted to a gain and posted for that
 * band. Incoming band gains are converted back and written to the sliders while a flag suppresses
 * echoes. The curve is redrawn from the device's current EQ info after either path.
 */
package com.galvafen.melomaniaplus.home.headphones.eq.customise

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieDrawable
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.FullScreenDialogFragment
import com.galvafen.melomaniaplus.data.config.localconfig.LocalConfig
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.data.customeq.model.EqSaveStatus
import com.galvafen.melomaniaplus.databinding.FragmentEqBinding
import com.galvafen.melomaniaplus.extensions.showWithTextStyle
import com.galvafen.melomaniaplus.extensions.toDoubleAndRound
import com.galvafen.melomaniaplus.extensions.SharedFlowExtensions.getCurrent
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqChip
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqInfo
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPresetId
import com.galvafen.melomaniaplus.home.headphones.eq.utils.EqUtils
import com.galvafen.melomaniaplus.home.headphones.eq.viewmodel.EqEffects
import com.galvafen.melomaniaplus.home.headphones.eq.viewmodel.EqEvents
import com.galvafen.melomaniaplus.home.headphones.eq.viewmodel.EqViewModel
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch

class EqFragment : FullScreenDialogFragment(), Toolbar.OnMenuItemClickListener {
    /**
     * Scoped to the host activity, so it outlives this fragment's view and is the same instance
     * any other fragment of that activity gets.
     */
    internal val viewModel: EqViewModel by activityViewModels()

    /**
     * Cleared in onDestroyView; every access uses safe calls, so callbacks arriving after the view
     * is gone do nothing.
     */
    private var binding: FragmentEqBinding? = null

    /**
     * List position equals band index 0 to 6, which both the change listeners and updateSliders
     * rely on.
     */
    private var sliders: List<Slider>? = null
    /**
     * Rebuilt by addChips; updateChips and EqUtils.updateCheckedChip work on whatever list is
     * current.
     */
    private var chips: List<EqChip>? = null
    /**
     * Kept so the Dismiss effect can close an open save dialog together with this fragment.
     */
    private var eqSaveDialog: EqSaveDialog? = null
    /**
     * True only while updateSliders writes values, so those writes are not posted back as gain
     * events.
     */
    private var ignoreSliderChanges = false

    companion object {
        const val TAG = "EqFragment"

        fun newInstance() = EqFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the container supplies only layout parameters.
        binding = FragmentEqBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            this?.eqToolbar?.apply {
                inflateMenu(R.menu.eq_delete_menu)
                // Both menus go into the same toolbar; the tick item is hidden below until the
                // state stream shows it.
                inflateMenu(R.menu.eq_tick_menu)

                setNavigationIcon(R.drawable.ic_close)
                contentInsetStartWithNavigation = 0
                setNavigationOnClickListener { viewModel.postEvent(EqEvents.OnDismissClicked) }

                menu?.findItem(R.id.eq_tick)?.isVisible = false
                setOnMenuItemClickListener(this@EqFragment)
            }

            this?.eqSaveButton?.setOnClickListener { viewModel.postEvent(EqEvents.OnSaveClicked) }

            this?.eqCustomiseHelpText?.apply {
                // The placeholder URL in the help string is swapped for the remote-config FAQ
                // link, or an empty string if remote config or its value is absent.
                text = HtmlCompat.fromHtml(
                    context.getString(R.string.equaliser_customise_help_text)
                        .replace(
                            "https://www.replaceme.com",
                            RemoteConfigRepository.remoteConfig?.eqCustomiseFAQ?.defaultValue ?: ""
                        ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                // Needed for the links in the HTML text to respond to taps.
                movementMethod = LinkMovementMethod()
            }
        }

        // Chips are built from the current presets before the collectors start; an UpdatePresets
        // effect rebuilds them later.
        addChips()

        binding?.eqLottie?.apply {
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

        binding?.let {
            sliders = listOf(
                it.eqSlider0,
                it.eqSlider1,
                it.eqSlider2,
                it.eqSlider3,
                it.eqSlider4,
                it.eqSlider5,
                it.eqSlider6
            )
        }
        // Each listener captures its slider's index as the band index.
        sliders?.forEachIndexed { index, slider ->
            slider.addOnChangeListener { _, value, _ ->
                if (!ignoreSliderChanges) {
                    viewModel.postEvent(EqEvents.EqSetGainForBand(index, sliderToGain(value)))
                    // The curve is read from MelomaniaDevice.eqInfo, not from this slider's value.
                    updateCurve()
                }
            }
        }

        monitorViewState()
        monitorEqEffects()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.eq_delete -> viewModel.postEvent(EqEvents.OnDeleteClicked)

            R.id.eq_tick -> viewModel.postEvent(EqEvents.OnTickClicked)

            else -> return false
        }
        // Only the delete and tick items are consumed; anything else returns false so other
        // handlers may take it.
        return true
    }

    private fun monitorViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    binding?.eqToolbar?.menu?.findItem(R.id.eq_delete)?.isVisible =
                        it.showDeleteIcon
                    binding?.eqToolbar?.menu?.findItem(R.id.eq_tick)?.isVisible = it.showTickIcon
                    // Saving stays disabled in edit mode even when the state allows it.
                    binding?.eqSaveButton?.isEnabled =
                        it.saveButtonEnabled && !it.showEditMode
                    updateChips(it.showEditMode)
                    enableSliders(!it.showEditMode)
                }
            }
        }
    }

    private fun monitorEqEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Refresh is requested on every start, before effects are collected.
                viewModel.refresh()
                viewModel.effects.collect {
                    when (it) {
                        is EqEffects.UpdatePresets -> {
                            addChips()
                            updateChips(it.isEditMode)
                        }

                        EqEffects.UpdateCheckedChip -> EqUtils.updateCheckedChip(chips)

                        is EqEffects.UpdateSliders -> updateSliders(it.eqInfo)

                        is EqEffects.EqShowSaveError -> {
                            // Only the limit and duplicate-name statuses get specific messages;
                            // any other status shows the generic error.
                            @StringRes val errorMessage: Int =
                                when (it.status) {
                                    EqSaveStatus.FAIL_LIMIT_REACHED -> R.string.equaliser_save_error_limit_exceeded
                                    EqSaveStatus.FAIL_DUPLICATE_NAME -> R.string.equaliser_save_error_duplicate_name
                                    else -> R.string.misc_error
                                }

                            Toast.makeText(context, getString(errorMessage), Toast.LENGTH_LONG)
                                .show()
                        }

                        EqEffects.Dismiss -> {
                            eqSaveDialog?.dismiss()
                            dismiss()
                        }

                        EqEffects.EqShowLimitExceeded -> showLimitExceededDialog()

                        EqEffects.EqShowSavePreset -> {
                            // The reference is stored so Dismiss can close it; it is shown on the
                            // parent fragment manager under this fragment's tag.
                            EqSaveDialog().also { eqSaveDialog = it }.show(parentFragmentManager, TAG)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * The OK button has no action of its own beyond closing the dialog.
     */
    internal fun showLimitExceededDialog() {
        context?.let { context ->
            val builder = MaterialAlertDialogBuilder(
                context,
                R.style.MaterialAlertDialog_App
            )
            val alert: AlertDialog =
                builder
                    .setMessage(getString(R.string.equaliser_save_error_limit_exceeded))
                    .setPositiveButton(R.string.misc_ok) { _, _ -> }
                    .create()

            alert.showWithTextStyle()
        }
    }

    internal fun addChips() {
        binding?.eqChipGroup?.apply {
            // If no presets are available, chips becomes null and the group is left empty.
            chips = MelomaniaDevice.eqPresets.getCurrent()?.map { EqUtils.getChip(context, it, viewModel) }
            // Clearing first keeps repeated calls from duplicating chips.
            removeAllViews()
            isSingleSelection = true
            chips?.forEach {
                addView(it)
            }
        }
    }

    /**
     * In edit mode, custom chips show their close icon and stay enabled but not clickable, all
     * other chips are disabled, and every chip is unchecked. Leaving edit mode lets EqUtils
     * restore the checked chip.
     */
    internal fun updateChips(isEditMode: Boolean) {
        chips?.forEach {
            if (it.eqPresetId == EqPresetId.CUSTOM) {
                it.setCloseIconVisible(isEditMode)
                it.isEnabled = true
                it.isClickable = !isEditMode
            } else {
                it.isEnabled = !isEditMode
            }
            if (isEditMode) {
                it.isChecked = false
            }
        }

        if (!isEditMode) {
            EqUtils.updateCheckedChip(chips)
        }
    }

    internal fun updateSliders(eqInfo: EqInfo?) {
        // We don't want the emitted value from the update to be interpreted as a user change to the slider.
        ignoreSliderChanges = true
        sliders?.apply {
            // Bands beyond the seven sliders are skipped; a null eqInfo leaves the sliders as they
            // are, but the curve is still redrawn.
            eqInfo?.bands?.forEachIndexed { index, band ->
                if (index < this.size) {
                    this[index].value = gainToSlider(band.gain).toFloat()
                }
            }
        }
        // Listeners run synchronously on each value assignment, so resetting here covers every
        // write above.
        ignoreSliderChanges = false

        updateCurve()
    }

    /**
     * Nothing is drawn if the device has no current EQ info or bands.
     */
    private fun updateCurve() {
        MelomaniaDevice.eqInfo.getCurrent()
            ?.bands?.map {
                gainToSlider(it.gain)
            }?.let {
                binding?.eqCurve?.gains = it
            }
    }

    internal fun enableSliders(enable: Boolean) {
        sliders?.forEach { it.isEnabled = enable }
    }

    /**
     * The step is chosen by the sign of the slider value, and the product is rounded to one
     * decimal. For example, with a positive step of 3, value 2 gives 6.0; with a negative step of
     * 2, value -1.5 gives -3.0.
     */
    private fun sliderToGain(value: Float): Float {
        val localConfig = LocalConfig.get()
        return (
            value *
                if (value >= 0) {
                    localConfig.eqPositiveStep_mB
                } else {
                    localConfig.eqNegativeStep_mB
                }
            ).toDoubleAndRound(1).toFloat()
    }

    /**
     * Inverse of sliderToGain. The gain is clamped to the configured range, divided by the step
     * for its sign, and rounded to one decimal. For example, with a range of -6 to 6 and a
     * positive step of 2, gain 9 clamps to 6 and gives 3.0.
     */
    private fun gainToSlider(value: Double): Double {
        val localConfig = LocalConfig.get()
        return (
            value.coerceIn(localConfig.eqMinGain_dB, localConfig.eqMaxGain_dB) /
                if (value >= 0) {
                    localConfig.eqPositiveStep_mB
                } else {
                    localConfig.eqNegativeStep_mB
                }
            ).toFloat().toDoubleAndRound(1)
    }
}
