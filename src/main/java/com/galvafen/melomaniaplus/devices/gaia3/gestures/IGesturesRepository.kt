/*
 * Read side and commands of the gesture repository. Callers observe device state through the
 * flows, and the three methods only start work whose results later show up in those flows.
 */
package com.galvafen.melomaniaplus.devices.gaia3.gestures

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import kotlinx.coroutines.flow.StateFlow

internal interface IGesturesRepository {
  val isSupported: StateFlow<Boolean>

  val gestures: StateFlow<Set<Gesture>?>

  val singleTapConfig: StateFlow<Set<Configuration>?>
  val doubleTapConfig: StateFlow<Set<Configuration>?>
  val tripleTapConfig: StateFlow<Set<Configuration>?>
  val longPressConfig: StateFlow<Set<Configuration>?>

  /**
   * Null configurations are passed through unchanged to the request.
   */
  fun setGestureConfigurations(gesture: QTILGestures, configurations: Set<Configuration>?)

  fun resetToDefaults()

  fun refreshData()
}
