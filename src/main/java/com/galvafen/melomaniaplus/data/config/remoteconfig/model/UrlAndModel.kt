/*
 * Gson-mapped pair of a URL and an optional model string; model stays reassignable.
 */
package com.galvafen.melomaniaplus.data.config.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class UrlAndModel(
    @SerializedName("model")
    var model: String? = null,

    @SerializedName("url")
    val url: String?
)
