/*
 * User actions posted to EqViewModel through postEvent. Chips built by EqUtils send EqSetPreset
 * and EqRemovePreset, and a slider change sends a band index with its new gain.
 */
package com.galvafen.melomaniaplus.home.headphones.eq.viewmodel

import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset

sealed class EqEvents {
    object OnDeleteClicked : EqEvents()
    object OnTickClicked : EqEvents()
    object OnSaveClicked : EqEvents()
    object OnDismissClicked : EqEvents()
    data class EqSetPreset(val eqPreset: EqPreset) : EqEvents()
    data class EqRemovePreset(val eqPreset: EqPreset) : EqEvents()
    data class EqSetGainForBand(val band: Int, val gain: Float) : EqEvents()
}
