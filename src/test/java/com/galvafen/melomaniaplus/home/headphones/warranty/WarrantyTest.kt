/*
 * Checks the warranty card on the headphones tab with an M100 bonded and onboarding skipped.
 * Tapping the card opens the registration page. Its close icon clears SharedPrefs.showWarrantyCard
 * and takes the WarrantyItem out of the list. The Restore prompts item on the app settings tab
 * then brings the card back.
 */
package com.galvafen.melomaniaplus.home.headphones.warranty

import android.view.View
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.User
import com.galvafen.melomaniaplus.home.headphones.userguide.items
import com.galvafen.melomaniaplus.home.headphones.userguide.tapItem
import com.galvafen.melomaniaplus.home.settings.groupie.RestorePromptsItem
import com.galvafen.melomaniaplus.util.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WarrantyTest {

    @Test
    fun warrantyCardOpensRegistrationAndItsCloseHidesItUntilPromptsAreRestored() {
        AppHost.server
        AppHost.bondHeadphone("Melomania M100")
        var activity = User.skipOnboarding(User.firstRun())
        User.installBrowser(activity)
        activity = tapItem<WarrantyItem>(activity, R.id.headphones_recycler_view)
        assertEquals("https://support.melomania.example/register", User.openedPage(activity))

        activity.findViewById<View>(R.id.warranty_close_icon).performClick()
        activity = AppHost.run(activity)
        // One assertFalse covers both outcomes: it fails if the flag is still set or if any
        // WarrantyItem remains in the list.
        assertFalse(SharedPrefs.showWarrantyCard || items(activity, R.id.headphones_recycler_view).any { it is WarrantyItem })

        User.tap(activity, R.id.bottom_navigation_menu_item_app_settings)
        activity = tapItem<RestorePromptsItem>(AppHost.run(activity), R.id.app_settings_recycler_view)
        User.tap(activity, R.id.bottom_navigation_menu_item_headphones)
        // The list is read only after switching back to the headphones tab and running the host,
        // so the restored flag has had a chance to reach it.
        activity = AppHost.run(activity)
        assertTrue(items(activity, R.id.headphones_recycler_view).any { it is WarrantyItem })
    }
}
