/*
 * Holds the upgrade-info JSON response: version, firmware URL and release-notes URL for each of
 * the 2_0, beta and alpha key groups, plus two extra firmware strings. Every field is nullable and
 * defaults to null, so keys missing from the JSON stay null.
 */
package com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.model

import com.google.gson.annotations.SerializedName

data class UpgradeInfo(
    @SerializedName("Firmware_2_0") val version: String? = null,
    @SerializedName("URL_2_0") val firmwareUrl: String? = null,
    @SerializedName("ReleaseNotes_URL_2_0") val releaseNotesUrl: String? = null,

    @SerializedName("Firmware_beta") val versionBeta: String? = null,
    @SerializedName("URL_beta") val firmwareUrlBeta: String? = null,
    @SerializedName("ReleaseNotes_URL_beta") val releaseNotesUrlBeta: String? = null,

    @SerializedName("Firmware_alpha") val versionAlpha: String? = null,
    @SerializedName("URL_alpha") val firmwareUrlAlpha: String? = null,
    @SerializedName("ReleaseNotes_URL_alpha") val releaseNotesUrlAlpha: String? = null,

    @SerializedName("Firmware_AB") val firmwareAB: String? = null,
    @SerializedName("Firmware_D") val firmwareD: String? = null
)
