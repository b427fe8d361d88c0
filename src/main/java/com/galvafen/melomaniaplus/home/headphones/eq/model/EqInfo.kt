package com.galvafen.melomaniaplus.home.headphones.eq.model

/**
 * Describes an Equalizer that can be either handled by a preset,
 * or by a list of custom eq bands.
 */

data class EqInfo (
    /**
     * Metadata for a preset EQ.
     */
    var eqPreset: EqPreset? = null,
    /**
     * Band data (list of gain values for each frequency).
     */
    var bands: List<EqBand>? = null
)
