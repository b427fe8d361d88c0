package com.galvafen.melomaniaplus.data.config.remoteconfig.model

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.google.gson.annotations.SerializedName

/**
 * This is a model class that corresponds to the structure of the JSON.
 */
data class LanguagesForModel(
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("values")
    val languages: List<Language>?
)
