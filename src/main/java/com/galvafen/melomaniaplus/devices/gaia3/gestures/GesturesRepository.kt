/*
 * Keeps a GAIA device's gesture settings in observable flows by sending requests through
 * GaiaClientService and handling the replies in one subscriber. refreshData clears all state and
 * asks for touchpad, gesture, context and action info. The gesture list reply then triggers one
 * configuration request per gesture, and each configuration reply is written to the flow for its
 * gesture. Changes and resets reported by the device re-request the affected configurations, so
 * the flows follow what the device reports, not local writes.
 */
package com.galvafen.melomaniaplus.devices.gaia3.gestures

import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.data.GestureConfigurationInfo
import com.qualcomm.qti.gaiaclient.core.data.GestureConfigurationInfo.GET_GESTURE_CONFIGURATION
import com.qualcomm.qti.gaiaclient.core.data.GestureConfigurationInfo.SUPPORTED_ACTIONS
import com.qualcomm.qti.gaiaclient.core.data.GestureConfigurationInfo.SUPPORTED_CONTEXTS
import com.qualcomm.qti.gaiaclient.core.data.GestureConfigurationInfo.SUPPORTED_GESTURES
import com.qualcomm.qti.gaiaclient.core.data.GestureConfigurationInfo.TOUCHPAD_CONFIGURATION
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Action
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Configuration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureContext
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.SetGestureConfiguration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.TouchpadConfiguration
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.GestureConfigurationSubscriber
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetGestureInfoRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.ResetGestureConfigurationsToDefaultsRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.SetGestureConfigurationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GesturesRepository : GesturesRepositoryData() {

  companion object {
    private const val TAG: String = "GesturesRepository"
    private const val DELAY_MS: Long = 100
  }

  /**
   * Used only by refreshData, so the reset and the four requests run on the Default dispatcher
   * instead of the caller's thread.
   */
  private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
  /**
   * Last gesture list the device reported. It is null until onGestures runs and again after each
   * refresh; while null, onConfigurationsReset re-requests nothing.
   */
  private var gesturesSet: Set<Gesture>? = null

  override fun refreshData() {
    Log.d(TAG, "refreshData")

    // State is cleared inside the coroutine before any request is sent, so observers see all flows
    // at false/null before replies refill them.
    scope.launch {
      resetData()
      gesturesSet = null

      // Only the SUPPORTED_GESTURES reply leads to further requests; the other three replies are
      // only logged by the subscriber.
      arrayListOf(
        TOUCHPAD_CONFIGURATION,
        SUPPORTED_GESTURES,
        SUPPORTED_CONTEXTS,
        SUPPORTED_ACTIONS,
      ).forEach { configInfo ->
        fetchConfigInfo(configInfo)
      }
    }
  }

  private val gesturesSubscriber: GestureConfigurationSubscriber =
    object : GestureConfigurationSubscriber {
      override fun onNumberOfTouchpads(configuration: TouchpadConfiguration?) {
        Log.d(TAG, "onNumberOfTouchpads $configuration")
      }

      override fun onGestures(gestures: Set<Gesture>?) {
        Log.d(TAG, "onGestures $gestures")
        // Any gesture list reply, even a null one, marks the feature as supported.
        updateIsSupported(true)
        updateGestures(gestures)

        // Each gesture gets its own GET_GESTURE_CONFIGURATION request, and the replies arrive
        // separately in onConfiguration.
        if (gestures != null) {
          for (gesture in gestures) {
            fetchConfigForGesture(gesture)
          }
        }
        gesturesSet = gestures
      }

      override fun onGestureContexts(contexts: Set<GestureContext>?) {
        Log.d(TAG, "onGestureContexts $contexts")
      }

      override fun onActions(actions: Set<Action>?) {
        Log.d(TAG, "onActions $actions")
      }

      override fun onConfiguration(gesture: Gesture?, configurations: Set<Configuration>?) {
        Log.d(TAG, "onConfiguration $gesture $configurations")
        // Gestures outside these four cases are logged and dropped, so their configurations reach
        // no flow.
        when (gesture) {
          QTILGestures.TAP -> updateSingleTapConfig(configurations)
          QTILGestures.DOUBLE_TAP -> updateDoubleTapConfig(configurations)
          QTILGestures.SWIPE_UP -> updateTripleTapConfig(configurations)
          QTILGestures.LONG_PRESS -> updateLongPressConfig(configurations)
        }
      }

      override fun onConfigurationChanged(gesture: Gesture) {
        Log.d(TAG, "onConfigurationChanged $gesture")
        // Only the changed gesture is reported, so its configuration is fetched again and the flow
        // updates when that reply arrives.
        fetchConfigForGesture(gesture)
      }

      override fun onConfigurationsReset() {
        Log.d(TAG, "onConfigurationsReset")

        // Every known gesture is re-requested, since a reset can change all of them.
        gesturesSet?.let { gestures ->
          for (gesture in gestures) {
            fetchConfigForGesture(gesture)
          }
        }
      }

      override fun onError(info: GestureConfigurationInfo?, reason: Reason?) {
        Log.d(TAG, "onError $info $reason")
      }
    }

  /**
   * The subscriber is registered once per instance at construction, so replies are handled even
   * before the first refreshData.
   */
  init {
    Log.d(TAG, "init")
    subscribe()
  }

  private fun subscribe() {
    GaiaClientService.getPublicationManager().subscribe(gesturesSubscriber)
  }

  private fun fetchConfigInfo(info: GestureConfigurationInfo) {
    val getGestureInfoRequest = GetGestureInfoRequest(info)
    GaiaClientService.getRequestManager().execute(null, getGestureInfoRequest)
  }

  private fun fetchConfigForGesture(gesture: Gesture) {
    // gesture.id selects which gesture's configuration the device returns.
    val getGestureInfoRequest = GetGestureInfoRequest(GET_GESTURE_CONFIGURATION, gesture.id)
    GaiaClientService.getRequestManager().execute(null, getGestureInfoRequest)
  }

  /**
   * No flow is updated here. New values appear only when a configuration reply comes back through
   * onConfiguration, for example after onConfigurationChanged.
   */
  override fun setGestureConfigurations(gesture: QTILGestures, configurations: Set<Configuration>?) {
    Log.d(TAG, "setGestureConfigs $gesture $configurations")
    val setGestureConfig = SetGestureConfiguration(gesture.id, configurations)

    val request = SetGestureConfigurationRequest(setGestureConfig)
    GaiaClientService.getRequestManager().execute(null, request)
  }

  /**
   * Flows keep their old values until the device's reset notice triggers fresh configuration
   * requests in onConfigurationsReset.
   */
  override fun resetToDefaults() {
    Log.d(TAG, "resetToDefaults")
    val resetRequest = ResetGestureConfigurationsToDefaultsRequest()
    GaiaClientService.getRequestManager().execute(null, resetRequest)
  }
}
