/*
 * User actions the settings screen sends to handleEvent.
 */
package com.galvafen.melomaniaplus.home.settings.viewmodel

sealed class AppSettingsEvents {
    object OnAppVersionClicked : AppSettingsEvents()
    object OnRestorePromptsClicked : AppSettingsEvents()
}
