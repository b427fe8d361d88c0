package com.galvafen.melomaniaplus.data.config.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * This is a model class that corresponds to the structure of the remote config JSON.
 */
data class RemoteConfigResponse(
    // App configuration - basics
    @SerializedName("technicalSupport") val technicalSupport: UrlValues? = null,
    @SerializedName("ambientNoiseFAQ") val ambientNoiseFAQ: UrlValues? = null,
    @SerializedName("eqFAQ") val eqFAQ: UrlValues? = null,
    @SerializedName("eqCustomiseFAQ") val eqCustomiseFAQ: UrlValues? = null,
    @SerializedName("tonesFAQ") val tonesFAQ: UrlValues? = null,
    @SerializedName("privacyPolicy") val privacyPolicy: UrlValues? = null,
    @SerializedName("termsOfUse") val termsOfUse: UrlValues? = null,
    @SerializedName("gamingModeFAQ") val gamingModeFAQ: UrlValues? = null,
    @SerializedName("havingProblemsConnecting") val havingProblemsConnecting: UrlValues? = null,
    @SerializedName("productRegistration") val productRegistration: UrlValues? = null,
    @SerializedName("userGuide") val userGuide: UrlValues? = null,
    @SerializedName("endUserLicense") val endUserLicense: UrlValues? = null,

    // Languages
    @SerializedName("languages") val languages: Languages? = null,

    // Model-specific configuration
    @SerializedName("deviceInfo") val deviceInfo: List<DeviceInfo>? = null,

    // Minimum version
    @SerializedName("minimumAppVersion") val minimumAppVersion: UrlValues? = null
)
