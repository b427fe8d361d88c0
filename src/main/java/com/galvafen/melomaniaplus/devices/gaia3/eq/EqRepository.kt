/*
 * Connects the equalizer to a headset through the GAIA client: requests go out through the request
 * manager, and answers arrive asynchronously in onInfo through a subscriber registered at
 * construction. refreshData clears the bands and queries device state one item at a time, ending
 * with the band count. The answer to the band count triggers a gains fetch, and the configuration
 * that comes back replaces the published list. setGain and selectPreset send their changes to the
 * device and also patch the current list locally, without waiting for a reply.
 */
package com.galvafen.melomaniaplus.devices.gaia3.eq

import com.galvafen.melomaniaplus.devices.gaia3.Gaia3Constants
import com.galvafen.melomaniaplus.extensions.SharedFlowExtensions.current
import com.galvafen.melomaniaplus.extensions.toDoubleAndRound
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqBand
import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.data.MusicProcessingInfo
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.BandInfo
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EQState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSet
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSetType
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.MusicProcessingSubscriber
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetMusicProcessingInfoRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetUserSetBandsConfigurationRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.SetSelectedSetRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.SetUserBandGainRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EqRepository : EqData() {

  /**
   * Refresh coroutines run here, so the delays between requests never block the caller's thread.
   */
  private val scope = CoroutineScope(Dispatchers.Default)

  /**
   * Band count used for gain fetches; it starts at DEFAULT_BANDS and is overwritten when the
   * device reports USER_SET_BANDS_NUMBER.
   */
  private var bands = DEFAULT_BANDS

  private val musicProcessingSubscriber: MusicProcessingSubscriber =
    object : MusicProcessingSubscriber() {
      override fun onEQInfo(info: MusicProcessingInfo, value: Any) {
        onInfo(info, value)
      }

      override fun onEQError(info: MusicProcessingInfo, reason: Reason) {
        Log.d(TAG, "onEQError $info $reason")
      }
    }

  init {
    Log.d(TAG, "init")
    subscribe()
  }

  override fun refreshData() {
    Log.d(TAG, "refreshData")
    scope.launch {
      resetData()
      selectSet(PreSet(PreSetType.USER.value))
      arrayListOf(
        MusicProcessingInfo.EQ_STATE,
        MusicProcessingInfo.AVAILABLE_PRE_SETS,
        MusicProcessingInfo.SELECTED_SET,
        MusicProcessingInfo.USER_SET_BANDS_NUMBER // Triggers refresh of the gains with "bands"
      ).forEach {
        fetchInfo(it)
        // Spaces the queries TX_DELAY_MS apart, so they go out one after another rather than in a
        // burst.
        delay(Gaia3Constants.TX_DELAY_MS)
      }
    }
  }

  private fun subscribe() {
    GaiaClientService.getPublicationManager().subscribe(musicProcessingSubscriber)
  }

  // --- Requests ---

  private fun fetchInfo(info: MusicProcessingInfo) {
    val request = GetMusicProcessingInfoRequest(info, null)
    GaiaClientService.getRequestManager().execute(null, request)
  }

  private fun fetchGains() {
    if (bands > 0) {
      // The range includes both ends: with 5 bands this asks for bands 0 through 4.
      val request = GetUserSetBandsConfigurationRequest(0, bands - 1)
      GaiaClientService.getRequestManager().execute(null, request)
    }
  }

  override fun selectPreset(preset: EqPreset) {
    Log.d(TAG, "selectPreset $preset")
    // A preset without bands sends nothing, and the local update that follows then leaves every
    // gain unchanged.
    preset.bands?.let {
      val endBand = it.size - 1
      val gains = it.map { band -> band.gain }.toDoubleArray()
      // Writes all preset gains in one request; a 5-band preset gives start 0, end 4 and five
      // gains.
      val request = SetUserBandGainRequest(0, endBand, gains)
      GaiaClientService.getRequestManager().execute(null, request)
    }
    updateBandsFromPreset(preset)
  }

  private fun selectSet(preSet: PreSet) {
    val request = SetSelectedSetRequest(preSet)
    GaiaClientService.getRequestManager().execute(null, request)
  }

  override fun setGain(band: Int, gain: Float) {
    val gainDouble = gain.toDoubleAndRound(DECIMAL_PLACES)
    Log.d(TAG, "setGain $band $gain ($gainDouble)")
    val request = SetUserBandGainRequest(band, gainDouble)
    GaiaClientService.getRequestManager().execute(null, request)
    // Mirrors the new gain into the published list right away instead of waiting for the device to
    // report it.
    updateBand(band, gainDouble)
  }

  // --- Response ---

  private fun onInfo(info: MusicProcessingInfo, value: Any) {
    Log.d(TAG, "onInfo $info")
    when (info) {
      MusicProcessingInfo.USER_SET_BANDS_NUMBER -> {
        if (value is Int) {
          Log.d(TAG, value.toString())
          bands = value
          fetchGains()
        }
      }

      MusicProcessingInfo.AVAILABLE_PRE_SETS -> {
        (value as List<*>).forEach {
          if (it is PreSet) {
            Log.d(TAG, "${it.type} ${it.value}")
          }
        }
      }

      MusicProcessingInfo.SELECTED_SET -> {
        if (value is PreSet) {
          Log.d(TAG, "${value.type} ${value.value}")
        }
      }

      MusicProcessingInfo.BAND_CHANGE -> {
        if (value is IntArray) {
          Log.d(TAG, value.map { "$it " }.toString())
          // Only a change covering all bands triggers a refetch of the gains
          if (value.size == bands) {
            fetchGains()
          }
        }
      }

      MusicProcessingInfo.USER_SET_CONFIGURATION -> {
        (value as List<*>).forEach {
          if (it is BandInfo) {
            Log.d(
              TAG,
              "${it.id} " +
                "${it.frequency} " +
                "${it.q} " +
                "${it.filter} " +
                "${it.gain} " +
                "(${it.gain.toFloat().toDoubleAndRound(DECIMAL_PLACES)})"
            )
          }
        }
        updateBands(
          value.map {
            if (it is BandInfo) {
              EqBand(it.frequency, it.gain.toFloat().toDoubleAndRound(DECIMAL_PLACES))
            } else {
              EqBand(0, 0.0)
            }
          }
        )
      }

      MusicProcessingInfo.EQ_STATE -> {
        if (value is EQState) {
          Log.d(TAG, value.toString())
        }
      }

      else -> {}
    }
  }

  // --- Band gains ---

  private fun updateBand(band: Int, gain: Double) {
    // The current EqBand objects are changed in place and the same list is emitted again; a shared
    // flow does not skip repeated values, so collectors still receive it. With no list yet, null
    // is emitted again.
    val data = eqBands.current
    val eqBand = data?.get(band)
    eqBand?.apply { this.gain = gain }
    Log.d(TAG, "updateBand $band $gain ${data?.map { it.gain }} $eqBand")
    updateBands(data)
  }

  private fun updateBandsFromPreset(preset: EqPreset) {
    val data = eqBands.current
    // Bands are matched by index: with 5 current bands and a 3-band preset, only the first three
    // gains change, and extra preset bands are ignored.
    data?.forEachIndexed { index, band -> preset.bands?.getOrNull(index)?.let { band.gain = it.gain } }
    Log.d(TAG, "updateBandsFromPreset ${data?.map { it.gain }}")
    updateBands(data)
  }

  companion object {
    private const val TAG = "EqRepository"
    private const val DEFAULT_BANDS = 5
    private const val DECIMAL_PLACES = 1
  }
}
