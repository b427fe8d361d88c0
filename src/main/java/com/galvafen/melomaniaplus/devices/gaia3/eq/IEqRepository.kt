/*
 * Equalizer contract: a shared flow of nullable band lists, plus calls to refresh, apply a preset
 * or set one gain.
 */
package com.galvafen.melomaniaplus.devices.gaia3.eq

import com.galvafen.melomaniaplus.home.headphones.eq.model.EqBand
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import kotlinx.coroutines.flow.SharedFlow

interface IEqRepository {
  val eqBands: SharedFlow<List<EqBand>?>

  fun refreshData()

  fun selectPreset(preset: EqPreset)
  fun setGain(band: Int, gain: Float)
}
