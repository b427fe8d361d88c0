package com.galvafen.melomaniaplus.data.config.remoteconfig.model

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.google.gson.annotations.SerializedName

/**
 * This is a model class that corresponds to the structure of the JSON.
 */
data class Languages(
    @SerializedName("defaultValue")
    val defaultValue: List<Language>?,
    @SerializedName("alternateValues")
    val alternateValues: List<LanguagesForModel>?
)
