/*
 * Builds the selectable preset chips for the equaliser screen and keeps their checked state in
 * line with the device. getChip labels each chip through idToText, colours it by checked state,
 * and wires taps to post EqSetPreset or EqRemovePreset to the view model. updateCheckedChip reads
 * the preset last reported by MelomaniaDevice.eqInfo and checks the chips that match it.
 */
package com.galvafen.melomaniaplus.home.headphones.eq.utils

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.sectionorder.debouncer.SectionOrderDebouncer
import com.galvafen.melomaniaplus.extensions.SharedFlowExtensions.current
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqChip
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPresetId
import com.galvafen.melomaniaplus.home.headphones.eq.viewmodel.EqEvents
import com.galvafen.melomaniaplus.home.headphones.eq.viewmodel.EqViewModel
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice

object EqUtils {
    /**
     * The chip is checkable but hides its check icon, so selection shows only through the
     * background colour resource and the text colours below. A tap also reports an interaction on
     * the EQ section to SectionOrderDebouncer.
     */
    fun getChip(context: Context, eqPreset: EqPreset, viewModel: EqViewModel): EqChip =
        EqChip(context, eqPreset.id).apply {
            text = idToText(context = context, eqPreset = eqPreset)
            typeface = ResourcesCompat.getFont(context, R.font.ca_font_family)
            isCheckable = true
            setChipBackgroundColorResource(R.color.color_eq_chip)
            // State lists match in order: the first entry covers checked chips, and the empty
            // state set matches every other state, so it must stay last or it would always win.
            setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf()
                    ),
                    intArrayOf(
                        context.getColor(R.color.color_on_primary),
                        context.getColor(R.color.color_on_surface)
                    )
                )
            )
            isCheckedIconVisible = false
            setOnClickListener {
                viewModel.postEvent(EqEvents.EqSetPreset(eqPreset))
                SectionOrderDebouncer.onInteraction(SectionName.EQ)
            }
            setOnCloseIconClickListener {
                viewModel.postEvent(EqEvents.EqRemovePreset(eqPreset))
            }
        }

    /**
     * A null chips list is a no-op. When a preset is present, only matching chips are set checked,
     * and every other chip keeps its current state.
     */
    fun updateCheckedChip(chips: List<EqChip>?) {
        val eqInfo = MelomaniaDevice.eqInfo.current
        val eqPreset: EqPreset? = eqInfo?.eqPreset

        if (eqPreset != null) {
            chips?.forEach { chip ->
                val isSamePreset = chip.eqPresetId == eqPreset.id
                if (!isSamePreset) return@forEach

                val isCustomPreset = chip.eqPresetId == EqPresetId.CUSTOM
                // Built-in presets are matched on id alone, with no name check.
                if (!isCustomPreset) {
                    chip.isChecked = true
                    return@forEach
                }

                // Custom presets share one id, so they are told apart by name
                val isSameName = chip.text == eqPreset.name
                if (isSameName) {
                    chip.isChecked = true
                }
            }
        } else {
            // No preset is reported, including when eqInfo itself is null, so every chip is
            // unchecked.
            chips?.forEach { it.isChecked = false }
        }
    }

    /**
     * Any id not listed falls back to the flat label, and a custom preset with a null name gets an
     * empty string.
     */
    private fun idToText(context: Context, eqPreset: EqPreset): String =
        when (eqPreset.id) {
            EqPresetId.CUSTOM -> eqPreset.name ?: ""
            EqPresetId.RANDB -> context.getString(R.string.equaliser_preset_rnb)
            EqPresetId.JAZZ -> context.getString(R.string.equaliser_preset_jazz)
            EqPresetId.ROCK -> context.getString(R.string.equaliser_preset_rock)
            EqPresetId.VOICE -> context.getString(R.string.equaliser_preset_voice)
            EqPresetId.BLUES -> context.getString(R.string.equaliser_preset_blues)
            EqPresetId.ELECTRONIC -> context.getString(R.string.equaliser_preset_electronic)
            EqPresetId.NATURAL -> context.getString(R.string.equaliser_preset_natural)
            else -> context.getString(R.string.equaliser_preset_flat)
        }
}
