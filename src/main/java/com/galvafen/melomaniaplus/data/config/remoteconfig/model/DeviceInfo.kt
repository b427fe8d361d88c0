package com.galvafen.melomaniaplus.data.config.remoteconfig.model

import com.galvafen.melomaniaplus.home.headphones.eq.model.EqPreset
import com.google.gson.annotations.SerializedName

/**
 * Represents information about a device associated with the config.
 * Contains the model of the device and a list of equalizer presets supported by the device.
 *
 * @property model The model name or identifier of the device.
 * @property presets A list of equalizer presets available for the device.
 */
data class DeviceInfo(
    @SerializedName("model")
    var model: String? = null,

    @SerializedName("eqPresets")
    var presets: List<EqPreset>? = null,
)
