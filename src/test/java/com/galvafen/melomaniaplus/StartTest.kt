/*
 * Walks a first run from the EULA to HomeActivity. The agree button enables only after enough
 * scrolling, then the Bluetooth-permissions fragment, the permission prompt, the enable-Bluetooth
 * prompt and the notification permission are each answered yes. After each User action AppHost.run
 * is called and the activity it returns is kept, since the flow crosses activities.
 */
package com.galvafen.melomaniaplus

import android.widget.Button
import com.galvafen.melomaniaplus.home.HomeActivity
import com.galvafen.melomaniaplus.splashscreen.BluetoothPermissionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstRunGoesFromEulaThroughPermissionsToHome() {
        AppHost.server
        AppHost.bondHeadphone("Melomania P100")
        var activity = AppHost.run(AppHost.launch())
        val agree = activity.findViewById<Button>(R.id.eula_agree_button)
        assertFalse(agree.isEnabled)
        // Agree stays disabled after the scroll of 50 and is enabled after the scroll of 70.
        User.scrollEula(activity, 50)
        assertFalse(agree.isEnabled)
        User.scrollEula(activity, 70)
        assertTrue(agree.isEnabled)
        User.tap(activity, R.id.eula_agree_button)
        activity = AppHost.run(activity)
        assertTrue(AppHost.screen(activity).toString(), activity is androidx.fragment.app.FragmentActivity &&
            (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.any { it is BluetoothPermissionsFragment })
        User.tap(activity, R.id.bluetooth_button)
        activity = AppHost.run(activity)
        User.answerPermissions(activity, true)
        activity = AppHost.run(activity)
        User.answerEnableBluetooth(activity, true)
        activity = AppHost.run(activity)
        User.tap(activity, R.id.push_notifications_button)
        activity = AppHost.run(activity)
        User.answerPermissions(activity, true)
        // The longer run of 3000 gives the start screen time to hand over to HomeActivity before
        // its class is checked.
        activity = AppHost.run(activity, 3000)
        println(AppHost.screen(activity))
        assertEquals(HomeActivity::class.java, activity.javaClass)
    }
}
