package com.galvafen.melomaniaplus.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * The helpers take nullable arguments where callers may have none. Only some of them tolerate
 * null, as noted below.
 */
object Utils {
    /**
     * Get the play store app page of the given app.
     * Try by Google Play app, then web page, and null if not available
     * @param packageManager the PackageManager
     * @param packageName the application package name
     * @return the Intent to get the play store app page, or null if not available
     */
    fun getRatingIntent(packageManager: PackageManager?, packageName: String) = getMarketIntent(packageName).takeIf { it.resolveActivity(packageManager!!) != null }
        ?: getMarketWebIntent(packageName).takeIf { it.resolveActivity(packageManager!!) != null }

    /**
     * The market: scheme is handled only when a store app is installed, which is why the web URL
     * is the fallback.
     */
    private fun getMarketIntent(packageName: String) = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))

    private fun getMarketWebIntent(packageName: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))

    fun getVersionName(context: Context): String {
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)

            // Example: versionName 1.2.3 and versionCode 45 give "1.2.3 (45)".
            return "${packageInfo.versionName} (${packageInfo.versionCode})"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // An empty string is returned when the package lookup fails.
        return ""
    }

    fun isAndroid12Plus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    /**
     * Both helpers return true on API 31 itself.
     */
    fun isAndroid12Minus() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.S

    /**
     * A null context counts as enabled. An absent setting defaults to 1, so only an explicit scale
     * of 0 disables animations.
     */
    fun isSystemAnimationsEnabled(context: Context?) = context == null || Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
}
