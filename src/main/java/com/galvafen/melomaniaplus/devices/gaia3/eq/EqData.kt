/*
 * Holds the latest equalizer band list in a replaying shared flow; subclasses publish lists
 * through updateBands, and resetData publishes null to mark the bands as unknown.
 */
package com.galvafen.melomaniaplus.devices.gaia3.eq

import com.galvafen.melomaniaplus.home.headphones.eq.model.EqBand
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class EqData : IEqRepository {
  private val _eqBands = MutableSharedFlow<List<EqBand>?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  override val eqBands: SharedFlow<List<EqBand>?> = _eqBands

  protected fun resetData() {
    updateBands(null)
  }

  protected fun updateBands(bands: List<EqBand>?) {
    _eqBands.tryEmit(bands)
  }
}
