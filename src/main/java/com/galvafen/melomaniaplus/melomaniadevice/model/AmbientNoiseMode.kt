package com.galvafen.melomaniaplus.melomaniadevice.model

import com.galvafen.melomaniaplus.devices.gaia3.audiocuration.model.ANCMode

/** Ambient mode is named by the effect
 * ANC - mode of Active Noise Cancellation
 * {LOW, MED, HIGH } - ANC value
 * ANC_*_OFF - ANC mode with adaptive ANC turned off
 * TRANSPARENCY_* - transparency mode
 */
enum class AmbientNoiseMode {
    OFF,
    ANC_HIGH,
    ANC_MED,
    ANC_LOW,
    ANC_HIGH_OFF,
    ANC_MED_OFF,
    ANC_LOW_OFF,
    TRANSPARENCY_LOW,
    TRANSPARENCY_HIGH,
    TRANSPARENCY_VOICE_FOCUS;

    /**
     * Keeps the ANC level and only sets the adaptive flag, so ANC_MED_OFF with true gives ANC_MED.
     * OFF and transparency modes come back unchanged.
     */
    fun getAdaptiveMode(isAdaptive: Boolean) = when (this) {
     ANC_HIGH, ANC_HIGH_OFF -> if (isAdaptive) ANC_HIGH else ANC_HIGH_OFF
        ANC_MED, ANC_MED_OFF -> if (isAdaptive) ANC_MED else ANC_MED_OFF
        ANC_LOW, ANC_LOW_OFF -> if (isAdaptive) ANC_LOW else ANC_LOW_OFF
        else -> this
    }

    fun isANC() = when (this) {
        ANC_HIGH, ANC_HIGH_OFF,
        ANC_MED, ANC_MED_OFF,
        ANC_LOW, ANC_LOW_OFF -> true
        else -> false
    }

    fun isANCHigh() = when (this) {
        ANC_HIGH, ANC_HIGH_OFF -> true
        else -> false
    }

    fun isANCMed() = when (this) {
        ANC_MED, ANC_MED_OFF -> true
        else -> false
    }

    fun isANCLow() = when (this) {
        ANC_LOW, ANC_LOW_OFF -> true
        else -> false
    }

    fun isTransparency() = when (this) {
        TRANSPARENCY_LOW, TRANSPARENCY_HIGH, TRANSPARENCY_VOICE_FOCUS -> true
        else -> false
    }

    /**
     * Only the plain ANC levels count as adaptive; the *_OFF variants are the same levels with
     * adaptive turned off.
     */
    fun isAdaptive() = when (this) {
        ANC_HIGH, ANC_MED, ANC_LOW -> true
        else -> false
    }

    /**
     * OFF maps to ANCMode.OFF, so switching ambient noise off does not send ANC high.
     */
    fun toANCMode() = when (this) {
        ANC_HIGH -> ANCMode.ANC_HIGH
        ANC_HIGH_OFF -> ANCMode.ANC_HIGH_OFF
        ANC_MED -> ANCMode.ANC_MED
        ANC_MED_OFF -> ANCMode.ANC_MED_OFF
        ANC_LOW -> ANCMode.ANC_LOW
        ANC_LOW_OFF -> ANCMode.ANC_LOW_OFF
        TRANSPARENCY_LOW -> ANCMode.TRANSPARENCY_LOW
        TRANSPARENCY_HIGH -> ANCMode.TRANSPARENCY_HIGH
        TRANSPARENCY_VOICE_FOCUS -> ANCMode.TRANSPARENCY_VOICE_FOCUS
        OFF -> ANCMode.OFF
    }
}
