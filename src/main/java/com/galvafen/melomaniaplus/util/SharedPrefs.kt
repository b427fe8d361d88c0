/*
 * Keeps app settings in one private SharedPreferences file, exposing each as a typed property
 * whose getter reads with a fixed default and whose setter writes with apply(). init must run
 * before any property is touched, since both prefs and assets are lateinit. Object-valued settings
 * are stored as JSON strings through one shared Gson instance, and their getters return null on
 * any parse failure. The remote config getter also falls back to a bundled asset.
 */
package com.galvafen.melomaniaplus.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import com.galvafen.melomaniaplus.data.config.remoteconfig.model.RemoteConfigResponse
import com.galvafen.melomaniaplus.data.sectionorder.model.SectionOrderList
import com.galvafen.melomaniaplus.home.headphones.eq.model.CustomEqInfoList
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Single place to store Shared Preferences - elsewhere we just get/set through this class,
 * removing the need to hardcode keys, namespace, or serialise/deserialise in places other then here.
 */

object SharedPrefs {
    private const val PREFS_FILENAME = "com.galvafen.melomaniaplus"
    private const val REMOTE_CONFIG_FILE = "RemoteConfigDefault.json"

    /**
     * Used for both toJson on write and fromJson on read, so stored strings must stay compatible
     * with this default Gson configuration.
     */
    private val JSON: Gson = GsonBuilder().create()

    /**
     * These strings are the stored keys; renaming one leaves values already saved under the old
     * key unread.
     */
    private const val BETA_FIRMWARE = "BETA_FIRMWARE"
    private const val DISMISSED_FIRMWARE = "DISMISSED_FIRMWARE"
    private const val APP_VERSION = "APP_VERSION"
    private const val FEEDBACK_SENT_ON = "feedback_sent_on"
    private const val FEEDBACK_STARS = "feedback_stars"
    private const val CAN_ASK_FOR_RATING = "can_ask_for_rating"
    private const val CUSTOM_EQ = "CUSTOM_EQ"
    private const val SECTION_ORDER = "SECTION_ORDER"
    private const val REMOTE_CONFIG = "REMOTE_CONFIG"
    private const val DARK_THEME = "DARK_THEME"
    private const val SHOW_ONBOARDING_HINT = "show_onboarding_hint"
    private const val SHOW_WARRANTY_CARD = "show_warrant_card"
    private const val PERMISSIONS_REQUESTED = "PERMISSIONS_REQUESTED"
    private const val BEFORE_USE_SEEN_M100 = "BEFORE_USE_SEEN_M100"
    private const val BEFORE_USE_SEEN_A100 = "BEFORE_USE_SEEN_A100"
    private const val EULA_AGREED = "EULA_AGREED"

    /**
     * Assigned only by init; reading any property before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences
    private lateinit var assets: AssetManager

    /**
     * Call once with any Context before use; calling again replaces both references.
     */
    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
        assets = context.assets
    }

    /**
     * apply() updates the in-memory map at once and writes to disk asynchronously, so a read right
     * after a set already sees the new value.
     */
    var betaFirmware: Boolean
        get() = prefs.getBoolean(BETA_FIRMWARE, false)
        set(betaFirmware) = prefs.edit().putBoolean(BETA_FIRMWARE, betaFirmware).apply()

    var darkTheme: Boolean
        get() = prefs.getBoolean(DARK_THEME, false)
        set(darkTheme) = prefs.edit().putBoolean(DARK_THEME, darkTheme).apply()

    var dismissedFirmware: String?
        get() = prefs.getString(DISMISSED_FIRMWARE, null)
        set(dismissedFirmware) = prefs.edit().putString(DISMISSED_FIRMWARE, dismissedFirmware).apply()

    var feedbackSentOn: Long
        get() = prefs.getLong(FEEDBACK_SENT_ON, 0)
        set(feedbackSentOn) = prefs.edit().putLong(FEEDBACK_SENT_ON, feedbackSentOn).apply()

    var feedbackStars: Int
        get() = prefs.getInt(FEEDBACK_STARS, 0)
        set(feedbackStars) = prefs.edit().putInt(FEEDBACK_STARS, feedbackStars).apply()

    /**
     * Unlike most flags here, this defaults to true, so a fresh install reads true.
     */
    var canAskForRating: Boolean
        get() = prefs.getBoolean(CAN_ASK_FOR_RATING, true)
        set(canAskForRating) = prefs.edit().putBoolean(CAN_ASK_FOR_RATING, canAskForRating).apply()

    /**
     * Stored as JSON; the getter catches every exception from parsing and returns null, so corrupt
     * or incompatible stored data reads as absent instead of crashing.
     */
    var customEq: CustomEqInfoList?
        get() {
            return try {
                JSON.fromJson(prefs.getString(CUSTOM_EQ, ""), CustomEqInfoList::class.java)
            } catch (e: Exception) {
                null
            }
        }
        set(customEq) = prefs.edit().putString(CUSTOM_EQ, JSON.toJson(customEq)).apply()

    var sectionOrderList: SectionOrderList?
        get() {
            return try {
                JSON.fromJson(prefs.getString(
                    SECTION_ORDER, ""), SectionOrderList::class.java)
            } catch (e: Exception) {
                null
            }
        }
        set(order) = prefs.edit().putString(SECTION_ORDER, JSON.toJson(order)).apply()

    /**
     * Reads "0.0.0" until a version has been stored.
     */
    var appVersion: String?
        get() = prefs.getString(APP_VERSION, "0.0.0")
        set(version) = prefs.edit().putString(APP_VERSION, version).apply()

    /**
     * The bundled asset is opened and read on every get, before the stored value is looked at.
     */
    var remoteConfig: RemoteConfigResponse?
        get() {
            return try {
                // Because the asset is read first, a missing or unreadable asset makes the getter
                // return null even when a stored config exists.
                val defaultRemoteConfigJson = assets.open(REMOTE_CONFIG_FILE)
                    .bufferedReader()
                    .use { it.readText() }
                // A stored string takes precedence; the asset JSON is parsed only when
                // REMOTE_CONFIG was never written.
                return JSON.fromJson(
                    prefs.getString(
                        REMOTE_CONFIG, defaultRemoteConfigJson),
                    RemoteConfigResponse::class.java)
            } catch (e: Exception) {
                null
            }
        }
        set(config) = prefs.edit().putString(REMOTE_CONFIG, JSON.toJson(config)).apply()

    /**
     * Both hint flags here default to true, so they read as shown until set to false.
     */
    var showOnboardingHint: Boolean
        get() = prefs.getBoolean(SHOW_ONBOARDING_HINT, true)
        set(show) = prefs.edit().putBoolean(SHOW_ONBOARDING_HINT, show).apply()

    var showWarrantyCard: Boolean
        get() = prefs.getBoolean(SHOW_WARRANTY_CARD, true)
        set(show) = prefs.edit().putBoolean(SHOW_WARRANTY_CARD, show).apply()

    /**
     * The remaining flags all default to false until first written.
     */
    var permissionsRequested: Boolean
        get() = prefs.getBoolean(PERMISSIONS_REQUESTED, false)
        set(permissionsRequested) = prefs.edit().putBoolean(PERMISSIONS_REQUESTED, permissionsRequested).apply()

    var beforeUseSeenM100: Boolean
        get() = prefs.getBoolean(BEFORE_USE_SEEN_M100, false)
        set(seen) = prefs.edit().putBoolean(BEFORE_USE_SEEN_M100, seen).apply()

    var beforeUseSeenA100: Boolean
        get() = prefs.getBoolean(BEFORE_USE_SEEN_A100, false)
        set(seen) = prefs.edit().putBoolean(BEFORE_USE_SEEN_A100, seen).apply()
    var eulaAgreed: Boolean
        get() = prefs.getBoolean(EULA_AGREED, false)
        set(agreed) = prefs.edit().putBoolean(EULA_AGREED, agreed).apply()
}
