/*
 * Sets the app-wide default night mode from one flag: true selects MODE_NIGHT_YES and false
 * selects MODE_NIGHT_NO, whatever the SDK level.
 */
package com.galvafen.melomaniaplus.util

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate

object NightMode {
    fun setNightMode(on: Boolean) {
        val nightModeOff = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) !on else !on
        val nightMode = if (nightModeOff) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }
}
