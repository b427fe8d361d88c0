/*
 * Gson-mapped default value plus alternate URL and model pairs; either field may be null after
 * parsing.
 */
package com.galvafen.melomaniaplus.data.config.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class UrlValues(
    @SerializedName("defaultValue")
    val defaultValue: String?,

    @SerializedName("alternateValues")
    val alternateValues: List<UrlAndModel>?
)
