/*
 * Holds mutable noise-control state: an on/off flag, an optional mode and two gain values.
 */
package com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model

data class AudioCurationInfo(
    var isEnabled: Boolean = false,
    var mode: ANCMode? = null,
    var noiseCancellingGain: Int = 0,
    var transparencyGain: Int = 0,
)
