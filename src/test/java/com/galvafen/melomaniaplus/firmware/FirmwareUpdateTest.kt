/*
 * Runs a firmware update through the UI. A headphone at 1.0.0 sees the new-firmware banner, and
 * closing it records 1.2.0 as dismissed. The firmware row opens the check screen, and the install
 * completes even when the activity is stopped right after the tap; once updated, the row opens the
 * no-update screen. Beta mode then brings back the banner, offering 1.3.0. Helpers find fragments,
 * headphone cards and visible texts on the current activity, and @After turns beta mode off again.
 */
package com.galvafen.melomaniaplus.firmware

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.User
import com.galvafen.melomaniaplus.data.betamode.BetaModeRepository
import com.galvafen.melomaniaplus.data.firmware.DismissedFirmwareRepository
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.check.FirmwareCheckFragment
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.noupdate.FirmwareNoUpdateFragment
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.update.FirmwareUpdateFragment
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest {

    @After
    fun leaveBetaMode() = BetaModeRepository.setBetaMode(false)

    @Test
    fun olderHeadphoneIsOfferedTheNewFirmwareAndUpdatesToIt() {
        var home = home()
        val banner = home.getString(R.string.headphones_new_firmware_available)
        // The screen's text is the failure message, so a missing banner shows what was on screen.
        assertTrue(AppHost.screen(home).toString(), banner in AppHost.screen(home))
        assertTrue("Firmware 1.0.0" in AppHost.screen(home))

        // Closing the banner dismisses this version.
        card(home, banner)!!.findViewById<View>(R.id.headphones_expand_icon_imageView).performClick()
        home = AppHost.run(home)
        assertNull(card(home, banner))
        // The offered version, not the device's 1.0.0, is what gets recorded as dismissed.
        assertEquals("1.2.0", DismissedFirmwareRepository.dismissedFirmware.value)

        // The listening-on card's firmware row opens the check screen.
        User.tap(home, R.id.listening_on_firmware_group)
        home = AppHost.run(home, 2000)
        val check = texts(fragment<FirmwareCheckFragment>(home)!!)
        assertTrue(check.toString(), "Current firmware: 1.0.0" in check && "Install 1.2.0" in check)

        fragment<FirmwareCheckFragment>(home)!!.requireView().findViewById<View>(R.id.firmware_check_install_button).performClick()
        // Sent to the background right after the tap: the check screen still goes after its 2 s.
        val controller = AppHost.controller(home)
        // pause, saveInstanceState, stop is the order of going to the background; restart, resume
        // brings the activity back after 5000 of running.
        controller.pause().saveInstanceState(Bundle()).stop()
        home = AppHost.run(home, 5000)
        controller.restart().resume()
        val done = home.getString(R.string.misc_done)
        // Polls until the update fragment shows the done text, up to 120 runs of 250.
        home = until(home) { fragment<FirmwareUpdateFragment>(it)?.let { f -> done in texts(f) } == true }
        val update = fragment<FirmwareUpdateFragment>(home)!!
        assertTrue(texts(update).toString(), home.getString(R.string.firmware_update_upgrade_complete) in texts(update))
        // The check fragment must be gone, closed by its own timer while the activity was stopped.
        assertNull(fragment<FirmwareCheckFragment>(home))
        assertEquals("1.2.0", MelomaniaDevice.firmwareVersion.value)

        // The primary button on the completed screen closes it, returning to the card, which now
        // reads 1.2.0.
        update.requireView().findViewById<View>(R.id.firmware_update_primary_button).performClick()
        home = AppHost.run(home)
        assertNull(fragment<FirmwareUpdateFragment>(home))
        assertTrue("Firmware 1.2.0" in AppHost.screen(home))

        // Up to date now: the firmware row opens the no-update screen.
        User.tap(home, R.id.listening_on_firmware_group)
        home = AppHost.run(home)
        assertTrue(fragment<FirmwareNoUpdateFragment>(home) != null)
        fragment<FirmwareNoUpdateFragment>(home)!!.dismiss()

        // Beta mode (seven quick taps on the version label) offers the beta channel's 1.3.0.
        User.tap(home, R.id.bottom_navigation_menu_item_app_settings)
        home = AppHost.run(home)
        // All seven taps happen in one looper run, so they count as quick taps.
        repeat(7) { User.tap(home, R.id.app_settings_app_version) }
        User.tap(home, R.id.bottom_navigation_menu_item_headphones)
        home = AppHost.run(home, 2000)
        // The banner returns because only 1.2.0 was dismissed and the beta channel offers 1.3.0.
        assertTrue(card(home, banner) != null)
        User.tap(home, R.id.listening_on_firmware_group)
        home = AppHost.run(home, 2000)
        assertTrue("Install 1.3.0" in texts(fragment<FirmwareCheckFragment>(home)!!))
        // Closed, the check screen lets the screen turn off again.
        close(fragment<FirmwareCheckFragment>(home)!!.requireView().findViewById(R.id.firmware_check_toolbar))
        home = AppHost.run(home)
        assertNull(fragment<FirmwareCheckFragment>(home))
        // The window must no longer carry FLAG_KEEP_SCREEN_ON once the check screen is closed.
        assertFalse(screenKeptOn(home))
    }

    /**
     * Kotlin binds the infix and tighter than !=, so this reads as (flags and FLAG_KEEP_SCREEN_ON)
     * != 0.
     */
    private fun screenKeptOn(activity: Activity) =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    /** Taps the toolbar's navigation (close) icon. */
    private fun close(toolbar: ViewGroup) =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()

    /** From the app's start to the headphones tab, the onboarding hint cleared. */
    private fun home(): Activity {
        // Server, then bond, then firstRun: the headphone must exist before the app starts.
        AppHost.server
        AppHost.bondHeadphone("Melomania P100")
        return AppHost.run(User.skipOnboarding(User.firstRun()), 2000)
    }

    /**
     * Tests condition before each run, so it does at most 120 runs of 250. It returns the last
     * front activity even if condition never held, leaving the caller's !! or assertion to fail.
     */
    private fun until(activity: Activity, condition: (Activity) -> Boolean): Activity {
        var front = activity
        repeat(120) {
            if (condition(front)) return front
            front = AppHost.run(front, 250)
        }
        return front
    }

    /**
     * Looks only at top-level fragments of the support manager; the cast fails if the activity is
     * not a FragmentActivity.
     */
    private inline fun <reified F : Fragment> fragment(activity: Activity): F? =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /** The headphones card whose title is [title], if laid out. */
    private fun card(activity: Activity, title: String): View? {
        // Only laid-out children are searched, so a card scrolled off screen gives null just as an
        // absent one does.
        val list = activity.findViewById<RecyclerView>(R.id.headphones_recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.headphones_basic_card_title)?.text == title }
    }

    private fun texts(fragment: Fragment): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            // isShown is false if this view or any ancestor is not visible, so hidden subtrees add
            // no text.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // A fragment without a view yet, or after its view is destroyed, gives an empty list.
        fragment.view?.let(::walk)
        return out
    }
}
