/*
 * Connects the Gaia client service to the audio curation state inherited from AudioCurationData.
 * Outgoing work (refreshData, setAmbientNoiseMode) runs in coroutines on this class's own scope
 * and sends requests through the request manager, spaced by TX_DELAY_MS. Device replies do not
 * come back to those coroutines. They arrive later through the subscriber registered in init, and
 * onAudioCurationInfo writes them into audioCurationInfo. The exposed state therefore follows
 * device publications, except that setAmbientNoiseMode also writes the mode locally before sending
 * anything.
 */
package com.galvafen.melomaniaplus.devices.gaia3.audiocuration

import com.galvafen.melomaniaplus.devices.gaia3.Gaia3Constants
import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.ANCMode
import com.galvafen.melomaniaplus.melomaniadevice.model.AmbientNoiseMode
import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.data.ACInfo
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ACDemoState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ACDemoSupport
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ACFeature
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ACFeatureState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ACGain
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ACMode
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ACState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.AdaptationState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.AutoTransparencyReleaseTime
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.AutoTransparencyState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.AutoTransparencySupport
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EarbudPosition
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.HowlingDetectionState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.HowlingDetectionSupport
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.LeakthroughGainConfiguration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.LeakthroughGainStep
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.LeftRightBalance
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.NoiseIdCategory
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.NoiseIdState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.NoiseIdSupport
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ScenarioConfiguration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ToggleConfiguration
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.WindNoiseDetectionState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.WindNoiseDetectionSupport
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.WindNoiseReduction
import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.AudioCurationSubscriber
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetACInfoRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.SetAudioCurationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** This class maintains current state of the AudioCuration application.
 * */
class AudioCurationRepository : AudioCurationData() {
    /**
     * Each public call launches on Dispatchers.Default and returns at once, so the delays never
     * block the caller. Coroutines from two quick calls run independently, and their requests can
     * interleave.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    companion object {
        // Tag used for every log line in this class.
        private const val TAG = "AudioCurationRepository"
    }

    // Declared before init so it is set when subscribe() runs
    private val audioCurationSubscriber = object : AudioCurationSubscriber {
        // Every audio curation publication is forwarded, with its payload passed through unchanged
        // as the data argument.
        override fun onInfo(info: ACInfo, update: Any) {
            onAudioCurationInfo(info, update)
        }

        // Errors are only logged and the state is left as it was, so a mode written locally by
        // setAmbientNoiseMode stays in place even if the request fails.
        override fun onError(info: ACInfo, reason: Reason) {
            Log.d(TAG, "onError $info")
        }
    }

    /**
     * Registration happens once per instance, during construction, so publications can arrive
     * before any refreshData call.
     */
    init {
        Log.d(TAG, "init")
        subscribe()
    }

    override fun refreshData() {
        Log.d(TAG, "refreshData")

        // Sends three queries 100 ms apart: the ANC feature state, the mode and the gain. The
        // replies come back through the subscriber, not in this coroutine.
        scope.launch {
            // Runs inside the coroutine, so the defaults are emitted first and stay visible until
            // the replies overwrite them.
            resetData()
            // Sends a query carrying an ACFeatureState for ANC with no state set, as built in
            // fetchFeatureState.
            fetchFeatureState(ACFeature.ANC)
            delay(Gaia3Constants.TX_DELAY_MS)
            fetchACInfo(ACInfo.MODE)
            delay(Gaia3Constants.TX_DELAY_MS)
            fetchACInfo(ACInfo.GAIN)
            // This last delay only holds the coroutine for another 100 ms; nothing follows it, so
            // the refresh lasts about 300 ms in all.
            delay(Gaia3Constants.TX_DELAY_MS)
        }
    }

    override fun setAmbientNoiseMode(mode: AmbientNoiseMode) {
        Log.d(TAG, "setAmbientNoiseMode $mode")
        scope.launch {
            // For any mode other than OFF the local mode is updated before the requests are sent;
            // ANC is switched on too, and the enabled flag is left for the device reply.
            if (mode != AmbientNoiseMode.OFF) {
                // The local mode is set before any request is sent, so audioCurationInfo.mode
                // changes at once; a later MODE publication replaces it with the device's value.
                mode.toANCMode().let {
                    updateMode(it)
                    // ANC is enabled first and the mode is sent 100 ms later. For a mode whose
                    // ANCMode value is v, the device receives ENABLED and then ACMode(v).
                    setACInfo(ACInfo.AC_FEATURE_STATE, ACFeatureState(ACFeature.ANC, ACState.ENABLED))
                    delay(Gaia3Constants.TX_DELAY_MS)
                    setACInfo(ACInfo.MODE, ACMode(it.value))
                }
            } else {
                val state = ACFeatureState(ACFeature.ANC, if (mode == AmbientNoiseMode.OFF) ACState.DISABLED else ACState.ENABLED)
                // For OFF only the feature state is sent; isEnabled changes when an
                // AC_FEATURE_STATE publication arrives, and the stored mode is kept.
                setACInfo(ACInfo.AC_FEATURE_STATE, state)
            }
        }
    }

    private fun subscribe() {
        // The publication manager is obtained from the static GaiaClientService, so the service
        // must be available when this class is constructed.
        val publicationManager: PublicationManager = GaiaClientService.getPublicationManager()
        publicationManager.subscribe(audioCurationSubscriber)
    }

    /**
     * Builds a set request for one ACInfo type with the given payload and hands it to the request
     * manager; the expression's result is not used by the callers shown.
     */
    private fun setACInfo(info: ACInfo, data: Any) =
        SetAudioCurationRequest(null, info, data).let { GaiaClientService.getRequestManager().execute(null, it) }

    /**
     * A query with no parameters, used for MODE and GAIN.
     */
    private fun fetchACInfo(info: ACInfo) =
        GetACInfoRequest(info).let { GaiaClientService.getRequestManager().execute(null, it) }

    /**
     * A query that carries a parameter object, used by fetchFeatureState to name the feature being
     * asked about.
     */
    private fun fetchACInfo(info: ACInfo, parameters: Any?) =
        GetACInfoRequest(info, parameters).let { GaiaClientService.getRequestManager().execute(null, it) }

    /**
     * The ACFeatureState carries only the feature, which tells the device which feature's state to
     * report.
     */
    private fun fetchFeatureState(feature: ACFeature) =
        ACFeatureState(feature).let { fetchACInfo(ACInfo.AC_FEATURE_STATE, it) }

    /**
     * Called when ACInfo data is received
     * @param info [ACInfo] indicating a type of information
     * @param data Information about ANC
     */
    private fun onAudioCurationInfo(info: ACInfo, data: Any) {
        // Every incoming publication is logged before dispatch, including the types that change no
        // state.
        Log.d(TAG, "RX $info ${data}")
        // Each branch checks the payload's runtime type; a payload of an unexpected type falls
        // through to an empty else and is dropped without a log entry.
        when (info) {
            // isEnabled becomes true only for ACState.ENABLED; any other state in the payload sets
            // it to false.
            ACInfo.AC_FEATURE_STATE -> when (data) {
                is ACFeatureState -> updateIsEnabled(
                    data.state == ACState.ENABLED
                )
                else -> {}
            }

            ACInfo.MODES_COUNT -> when (data) {
                is Int -> {}
                else -> {}
            }

            // The raw mode value is mapped back to ANCMode through ANCMode.from, matching the
            // value sent with ACMode(it.value) in setAmbientNoiseMode.
            ACInfo.MODE -> when (data) {
                is ACMode ->
                    updateMode(ANCMode.from(data.value))
                else -> {}
            }

            ACInfo.FEEDBACK_GAIN -> when (data) {
                is ACGain -> {}
                else -> {}
            }

            ACInfo.GAIN -> when (data) {
                is ACGain -> {
                    // Left earbud gain scaled to a percentage; the state is not updated with it
                    val left = (data.getGain(EarbudPosition.LEFT) * 100) / 255
                }

                else -> {}
            }

            ACInfo.TOGGLES_COUNT -> when (data) {
                is Int -> {}
                else -> {}
            }

            ACInfo.TOGGLE_CONFIGURATION -> when (data) {
                is ToggleConfiguration -> {}
                else -> {}
            }

            ACInfo.SCENARIO_CONFIGURATION -> when (data) {
                is ScenarioConfiguration -> {}
                else -> {}
            }

            ACInfo.DEMO_SUPPORT -> when (data) {
                is ACDemoSupport -> {}
                else -> {}
            }

            ACInfo.DEMO_STATE -> when (data) {
                is ACDemoState -> {}
                else -> {}
            }

            ACInfo.ADAPTATION_STATE -> when (data) {
                is AdaptationState -> {}
                else -> {}
            }

            ACInfo.LEAKTHROUGH_GAIN_CONFIGURATION -> when (data) {
                is LeakthroughGainConfiguration -> {}
                else -> {}
            }

            ACInfo.LEAKTHROUGH_GAIN_STEP -> when (data) {
                is LeakthroughGainStep -> {}
                else -> {}
            }

            ACInfo.LEFT_RIGHT_BALANCE -> when (data) {
                is LeftRightBalance -> {}
                else -> {}
            }

            ACInfo.WIND_NOISE_DETECTION_SUPPORT -> when (data) {
                is WindNoiseDetectionSupport -> {}
                else -> {}
            }

            ACInfo.WIND_NOISE_DETECTION_STATE -> when (data) {
                is WindNoiseDetectionState -> {}
                else -> {}
            }

            ACInfo.WIND_NOISE_REDUCTION -> when (data) {
                is WindNoiseReduction -> {}
                else -> {}
            }

            ACInfo.AUTO_TRANSPARENCY_SUPPORT -> when (data) {
                is AutoTransparencySupport -> {}
                else -> {}
            }

            ACInfo.AUTO_TRANSPARENCY_STATE -> when (data) {
                is AutoTransparencyState -> {}
                else -> {}
            }

            ACInfo.AUTO_TRANSPARENCY_RELEASE_TIME -> when (data) {
                is AutoTransparencyReleaseTime -> {}
                else -> {}
            }

            ACInfo.HOWLING_DETECTION_SUPPORT -> when (data) {
                is HowlingDetectionSupport -> {}
                else -> {}
            }

            ACInfo.HOWLING_DETECTION_STATE -> when (data) {
                is HowlingDetectionState -> {}
                else -> {}
            }

            ACInfo.NOISE_ID_SUPPORT -> when (data) {
                is NoiseIdSupport -> {}
                else -> {}
            }

            ACInfo.NOISE_ID_STATE -> when (data) {
                is NoiseIdState -> {}
                else -> {}
            }

            // ACInfo values not listed above reach the outer else and are ignored.
            ACInfo.NOISE_ID_CATEGORY -> when (data) {
                is NoiseIdCategory -> {}
                else -> {}
            }

            else -> {}
        }
    }
}
