/*
 * Exercises the app settings tab with a P100 bonded. It covers the version line, the beta mode
 * that repeated taps on that line toggle, the two links inside the terms text, the registration
 * and support rows, and restoring prompts. viewWithText and tapRow find things by their visible
 * label rather than by id, and FeedbackTest imports tapRow as well.
 */
package com.galvafen.melomaniaplus.home.settings

import android.app.Activity
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.User
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.util.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The shown view whose own text is [text]. */
fun viewWithText(view: View, text: String): View? {
    // Hidden subtrees are skipped whole, so a label that exists but is not on screen gives null.
    if (!view.isShown) return null
    if (view is TextView && view.text.toString() == text) return view
    // The search is depth-first in child order: with two shown views of the same text, the earlier
    // one in the tree is returned.
    if (view is ViewGroup) for (i in 0 until view.childCount) viewWithText(view.getChildAt(i), text)?.let { return it }
    return null
}

/** Taps the settings row showing [text]: the row, not only its label. */
fun tapRow(activity: Activity, text: String) {
    // The !! makes a label that is missing or hidden fail here with a NullPointerException.
    var row = viewWithText(activity.window.decorView, text)!!
    // Climbs from the label to its nearest ancestor with a click listener. If none has one, the
    // cast fails once parent is no longer a View.
    while (!row.hasOnClickListeners()) row = row.parent as View
    row.performClick()
}

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    @Test
    fun settingsTabShowsVersionTogglesBetaOpensLinksAndRestoresPrompts() {
        AppHost.server
        AppHost.bondHeadphone("Melomania P100")
        var activity = User.firstRun()
        User.installBrowser(activity)
        User.tap(activity, R.id.bottom_navigation_menu_item_app_settings)
        activity = AppHost.run(activity)

        val version = activity.findViewById<TextView>(R.id.app_settings_app_version)
        assertTrue(version.text.toString(), version.isShown && version.text.startsWith("Version 2.2.0"))
        val beta = activity.findViewById<View>(R.id.app_settings_beta_mode)
        assertFalse(beta.isShown)
        // Seven taps switch beta mode on and seven more switch it off. The view's visibility and
        // SharedPrefs.betaFirmware must agree each time.
        repeat(7) { version.performClick() }
        activity = AppHost.run(activity)
        assertTrue(beta.isShown && SharedPrefs.betaFirmware)
        repeat(7) { version.performClick() }
        activity = AppHost.run(activity)
        assertFalse(beta.isShown || SharedPrefs.betaFirmware)

        val terms = activity.findViewById<TextView>(R.id.app_settings_terms_of_use)
        val links = (terms.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }
        User.openedPage(activity)
        val opened = links.map { it.onClick(terms); User.openedPage(activity) }
        val config = RemoteConfigRepository.remoteConfig!!
        // Links are compared in span order: the terms-of-use link first, then the privacy policy,
        // each against its remote config default value.
        assertEquals(listOf(config.termsOfUse!!.defaultValue, config.privacyPolicy!!.defaultValue), opened)
        assertTrue(opened.all { it!!.startsWith("https://support.melomania.example/") })

        tapRow(activity, "Product registration")
        assertEquals(config.productRegistration!!.defaultValue, User.openedPage(activity))
        tapRow(activity, "Technical support")
        assertEquals(config.technicalSupport!!.defaultValue, User.openedPage(activity))

        // Cleared first, so the assertion after Restore prompts shows that the tap set it, not a
        // value left from earlier.
        SharedPrefs.showOnboardingHint = false
        tapRow(activity, "Restore prompts")
        activity = AppHost.run(activity)
        assertEquals("All prompts have been restored", ShadowToast.getTextOfLatestToast())
        assertTrue(SharedPrefs.showOnboardingHint)
    }
}
