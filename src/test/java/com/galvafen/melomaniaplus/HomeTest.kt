/*
 * Drives Home under Robolectric: tab switching in the bottom navigation, the toolbar's title and
 * back arrow, reselecting a tab, back presses, and the remote config's fetch, storage, bundled
 * fallback and minimum-version dialog. Each test first touches AppHost.server so the app's network
 * calls reach the test host, and bonds a named headphone where a device is needed. It then
 * alternates User actions with AppHost.run, keeping the activity that run returns as the current
 * one. The pager and toolbar are looked up once and checked as the same view instances after each
 * step.
 */
package com.galvafen.melomaniaplus

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.data.config.remoteconfig.model.UrlValues
import com.galvafen.melomaniaplus.util.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        /**
         * Runs once before any test in the class, so the server exists before the app starts and
         * makes its first requests.
         */
        @BeforeClass @JvmStatic
        fun host() {
            AppHost.server
        }
    }

    @Test
    fun bottomNavigationToolbarReselectAndBack() {
        AppHost.server
        AppHost.bondHeadphone("Melomania P100")
        // skipOnboarding(firstRun()) lands on Home with page 0, the headphones tab, selected.
        var home = User.skipOnboarding(User.firstRun())
        val pager = home.findViewById<ViewPager>(R.id.home_viewpager)
        val toolbar = home.findViewById<Toolbar>(R.id.home_toolbar)
        assertEquals(0, pager.currentItem)

        User.tap(home, R.id.bottom_navigation_menu_item_app_settings)
        // Reassigned after every action, because the run may bring a different activity to the
        // front.
        home = AppHost.run(home)
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertEquals("Settings", toolbar.title.toString())

        // Feedback opens inside the settings tab with a back arrow; reselecting the tab pops it.
        val list = home.findViewById<RecyclerView>(R.id.app_settings_recycler_view)
        // Row 0 must already be laid out; the !! fails the test if it is not.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        home = AppHost.run(home)
        assertTrue(toolbar.navigationIcon != null)
        User.tap(home, R.id.bottom_navigation_menu_item_app_settings)
        home = AppHost.run(home)
        assertEquals("Settings", toolbar.title.toString())
        // The navigation icon going back to null is what shows the nested screen was popped,
        // leaving the settings root.
        assertTrue(toolbar.navigationIcon == null)

        // Back from the settings root goes to the headphones tab, and from there closes Home.
        (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        home = AppHost.run(home)
        assertEquals(0, pager.currentItem)
        (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // No AppHost.run is needed here: isFinishing is already true once the dispatcher has
        // handled the second back press.
        assertTrue(home.isFinishing)
    }

    @Test
    fun remoteConfigIsFetchedKeptAndFallsBackToTheBundledDefault() {
        AppHost.server
        // The 2000 of looper time lets the config fetch made at launch complete.
        AppHost.run(AppHost.launch(), 2000)
        // The stand-in host serves a config whose support URL differs from the bundled default's.
        val fetched = RemoteConfigRepository.remoteConfig!!.technicalSupport!!.defaultValue!!
        assertTrue(fetched, fetched.endsWith("/contact-us"))
        assertTrue(SharedPrefs.remoteConfig!!.technicalSupport!!.defaultValue!!.endsWith("/contact-us"))

        // A fresh install that could not fetch reads the bundled default.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.galvafen.melomaniaplus", 0).edit().clear().commit()
        assertTrue(SharedPrefs.remoteConfig!!.technicalSupport!!.defaultValue!!.endsWith("/contact"))
    }

    @Test
    fun aMinimumAppVersionAboveThisOneAsksForAnUpdate() {
        AppHost.bondHeadphone("Melomania P100")
        User.firstRun()
        val kept = RemoteConfigRepository.remoteConfig!!
        // Only minimumAppVersion changes on a copy of the fetched config. 2.2.1 must raise the
        // update dialog and 2.2.0 must not, so the app's own version is at least 2.2.0 and below
        // 2.2.1.
        RemoteConfigRepository.remoteConfig = kept.copy(minimumAppVersion = UrlValues("2.2.1", null))
        var home = AppHost.run(AppHost.launch(), 3000)
        assertTrue(AppHost.screen(home).contains(home.getString(R.string.app_update_dialog_title)))

        // Dismissed before the second launch so its title cannot linger into that screen's text.
        AppHost.dialog()!!.dismiss()
        RemoteConfigRepository.remoteConfig = kept.copy(minimumAppVersion = UrlValues("2.2.0", null))
        home = AppHost.run(AppHost.launch(), 3000)
        assertFalse(AppHost.screen(home).contains(home.getString(R.string.app_update_dialog_title)))
    }
}
