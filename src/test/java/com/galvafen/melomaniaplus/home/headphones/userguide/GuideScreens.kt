package com.galvafen.melomaniaplus.home.headphones.userguide

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.requests.qtil.DisconnectionRequest
import org.robolectric.Shadows.shadowOf

/** The items of the shown list [listId], scrolling through it to lay each out. */
fun items(activity: Activity, listId: Int): List<Item<*>> {
    val list = activity.findViewById<RecyclerView>(listId)
    return (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        AppHost.run(activity, 50)
        (list.findViewHolderForAdapterPosition(i) as GroupieViewHolder).item!!
    }
}

/** Taps the first item of list [listId] of type [T]; returns the front activity after it. */
inline fun <reified T> tapItem(activity: Activity, listId: Int): Activity {
    val list = activity.findViewById<RecyclerView>(listId)
    val i = items(activity, listId).indexOfFirst { it is T }
    list.scrollToPosition(i)
    AppHost.run(activity, 50)
    list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    return AppHost.run(activity, 1000)
}

fun back(activity: Activity): Activity {
    (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    return AppHost.run(activity, 1000)
}

fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)?.isShown == true

/** The user taps past the onboarding pager if it shows. */
fun skipOnboarding(activity: Activity): Activity {
    var front = activity
    while (shown(front, R.id.onboarding_button)) {
        front.findViewById<View>(R.id.onboarding_button).performClick()
        front = AppHost.run(front)
    }
    return front
}

/** The headphone goes away: unpaired from the phone and its link dropped. */
fun headphoneGoesAway(activity: Activity): Activity {
    shadowOf(AppHost.adapter).setBondedDevices(emptySet())
    GaiaClientService.getRequestManager().execute(activity, DisconnectionRequest())
    return AppHost.run(activity, 4000)
}

/** The phone's browser: an app that opens http and https pages. */
fun installBrowser(activity: Activity) {
    val browser = ComponentName("org.browser", "org.browser.Browser")
    val pm = shadowOf(activity.packageManager)
    pm.addActivityIfNotPresent(browser)
    pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
    })
}

/** The page last opened in the browser, or null. */
fun openedPage(activity: Activity): String? =
    generateSequence { shadowOf(activity).nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_VIEW }?.data?.toString()
