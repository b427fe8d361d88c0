/*
 * Finds an Intent to open an app by package name. It tries the app's own launch Intent first, then
 * a store listing through a market: URI, then an HTTPS store page. Installation is checked by
 * whether the launch Intent resolves to an activity.
 */
package com.galvafen.melomaniaplus.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object AppLaunchUtils {
    /**
     * Returns false when packageManager is null or when no launchable activity resolves for the
     * package.
     */
    fun isInstalled(packageManager: PackageManager?, packageName: String?): Boolean {
        val resolveInfo = packageManager?.getLaunchIntentForPackage(packageName ?: "")?.resolveActivity(packageManager)
        return resolveInfo != null
    }

    fun getLaunchAppIntent(packageManager: PackageManager, packageName: String): Intent? {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        val resolveInfo = launchIntent?.resolveActivity(packageManager)

        // The branches are checked in order and the first Intent that resolves wins; null means
        // neither the app nor any store handler is available.
        return when {
            resolveInfo != null -> {
                launchIntent
            }

            // Each fallback branch builds one Intent for the resolve check and a fresh, equal one
            // to return.
            getMarketIntent(packageName).resolveActivity(packageManager) != null -> {
                getMarketIntent(packageName)
            }

            getMarketWebIntent(packageName).resolveActivity(packageManager) != null -> {
                getMarketWebIntent(packageName)
            }

            else -> null
        }
    }

    private fun getMarketIntent(packageName: String) = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))

    private fun getMarketWebIntent(packageName: String) = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
    )
}
