/*
 * One-time actions the settings view model posts to the screen.
 */
package com.galvafen.melomaniaplus.home.settings.viewmodel

sealed class AppSettingsEffects {
    object ShowFeedback : AppSettingsEffects()
    object ShowPromptsRestored : AppSettingsEffects()
}
