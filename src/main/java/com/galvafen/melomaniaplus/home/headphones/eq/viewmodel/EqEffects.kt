/*
 * Instructions from the EQ view model to its view: redraw the presets (in edit mode or not), reset
 * the sliders from an EqInfo, re-sync the checked chips, show save errors, limits or prompts, or
 * dismiss.
 */
package com.galvafen.melomaniaplus.home.headphones.eq.viewmodel

import com.galvafen.melomaniaplus.data.customeq.model.EqSaveStatus
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqInfo

sealed class EqEffects {
    data class UpdatePresets(val isEditMode: Boolean) : EqEffects()
    data class UpdateSliders(val eqInfo: EqInfo?) : EqEffects()
    object UpdateCheckedChip : EqEffects()
    data class EqShowSaveError(val status: EqSaveStatus) : EqEffects()
    object EqShowLimitExceeded : EqEffects()
    object EqShowSavePreset : EqEffects()
    object Dismiss: EqEffects()
}
