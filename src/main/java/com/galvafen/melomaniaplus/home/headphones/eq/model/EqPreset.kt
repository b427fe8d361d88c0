package com.galvafen.melomaniaplus.home.headphones.eq.model

import com.google.gson.annotations.SerializedName

/**
 * Describes an equalizer preset and its bands.
 */
data class EqPreset(

        @SerializedName("id")
        var id: EqPresetId = EqPresetId.CUSTOM,
        @SerializedName("bands")
        var bands: List<EqBand>? = null,

        @SerializedName("name")
        var name: String? = null
) {

    // Presets are equal when they share the same non-null name
    override fun equals(other: Any?): Boolean {
        // A null name never matches, not even itself; id and bands are ignored.
        return other is EqPreset && other.name == name && name != null
    }

    override fun toString(): String {
        // For example, FLAT named "Flat" with gains 0.0 and 1.5 gives "FLAT Flat [0.0, 1.5]".
        return "$id ${name ?: ""} ${bands?.map { it.gain }}"
    }
}
