/*
 * Holds per-device feature flags and equalizer gain limits, with defaults describing a
 * non-headphone model that shows touch, mono and sleep options.
 */
package com.galvafen.melomaniaplus.data.config.localconfig

data class DeviceConfig(
    var isHeadphones: Boolean = false,
    var showTouchControls: Boolean = true,
    var showMonoMode: Boolean = true,
    var showSleepMode: Boolean = true,
    var eqMaxGain_dB: Double = 3.0,
    var eqMinGain_dB: Double = -9.0,
    var eqPositiveStep_mB: Int = 1,
    var eqNegativeStep_mB: Int = 3,
    var showAdaptiveAncSwitch: Boolean = false,
    var showLoudness: Boolean = false,
)
