/*
 * Holds the gesture state as private MutableStateFlows and exposes each one only as a read-only
 * StateFlow. Subclasses write through the protected update functions, and resetData puts every
 * flow back to its initial value. A null configuration means none has been received since the last
 * reset.
 */
package com.galvafen.melomaniaplus.devices.gaia3.gestures

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal abstract class GesturesRepositoryData: IGesturesRepository {
  /**
   * Stays false until a gesture list reply calls updateIsSupported(true), and returns to false on
   * each reset.
   */
  private val _isSupported: MutableStateFlow<Boolean> = MutableStateFlow(false)
  override val isSupported: StateFlow<Boolean>
    get() = _isSupported

  private val _gestures: MutableStateFlow<Set<Gesture>?> = MutableStateFlow(null)
  override val gestures: StateFlow<Set<Gesture>?>
    get() = _gestures

  private val _singleTapConfig: MutableStateFlow<Set<Configuration>?> = MutableStateFlow(null)
  override val singleTapConfig: StateFlow<Set<Configuration>?>
    get() = _singleTapConfig

  private val _doubleTapConfig: MutableStateFlow<Set<Configuration>?> = MutableStateFlow(null)
  override val doubleTapConfig: StateFlow<Set<Configuration>?>
    get() = _doubleTapConfig

  private val _tripleTapConfig: MutableStateFlow<Set<Configuration>?> = MutableStateFlow(null)
  override val tripleTapConfig: StateFlow<Set<Configuration>?>
    get() = _tripleTapConfig

  private val _longPressConfig: MutableStateFlow<Set<Configuration>?> = MutableStateFlow(null)
  override val longPressConfig: StateFlow<Set<Configuration>?>
    get() = _longPressConfig

  /**
   * Called at the start of each refresh, so configurations from before the refresh are never shown
   * next to new ones.
   */
  protected fun resetData() {
    _isSupported.value = false
    _gestures.value = null

    _singleTapConfig.value = null
    _doubleTapConfig.value = null
    _tripleTapConfig.value = null
    _longPressConfig.value = null
  }

  /**
   * Writing the value the flow already holds emits nothing, because StateFlow skips values equal
   * to its current one.
   */
  protected fun updateIsSupported(isSupported: Boolean) {
    _isSupported.value = isSupported
  }

  protected fun updateGestures(gestures: Set<Gesture>?) {
    _gestures.value = gestures
  }

  protected fun updateSingleTapConfig(config: Set<Configuration>?) {
    _singleTapConfig.value = config
  }

  protected fun updateDoubleTapConfig(config: Set<Configuration>?) {
    _doubleTapConfig.value = config
  }

  protected fun updateTripleTapConfig(config: Set<Configuration>?) {
    _tripleTapConfig.value = config
  }

  protected fun updateLongPressConfig(config: Set<Configuration>?) {
    _longPressConfig.value = config
  }

}
