/*
 * Request body for saveRating; @SerializedName fixes both JSON keys and overrides the snake_case
 * naming policy.
 */
package com.galvafen.melomaniaplus.firebase.model

import com.google.gson.annotations.SerializedName

data class SaveRating(
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("appVersion")
    val appVersion: String?
)
