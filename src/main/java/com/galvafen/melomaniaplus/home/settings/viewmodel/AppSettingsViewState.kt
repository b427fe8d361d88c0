/*
 * State held by AppSettingsViewModel; betaMode is false until the repository flow emits.
 */
package com.galvafen.melomaniaplus.home.settings.viewmodel

data class AppSettingsViewState(
    val betaMode: Boolean = false
)
