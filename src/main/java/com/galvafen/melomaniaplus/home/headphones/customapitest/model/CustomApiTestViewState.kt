/*
 * Holds the latest sent raw, received raw and received response text, each null until set.
 */
package com.galvafen.melomaniaplus.home.headphones.customapitest.model

data class CustomApiTestViewState(
    var txRawText: String? = null,
    var rxRawText: String? = null,
    var rxFriendlyText: String? = null,
)
