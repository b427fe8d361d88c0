package com.galvafen.melomaniaplus.home.headphones.userguide

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvafen.melomaniaplus.AppHost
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

/** The headphone goes away: unpaired from the phone and its link dropped. */
fun headphoneGoesAway(activity: Activity): Activity {
    shadowOf(AppHost.adapter).setBondedDevices(emptySet())
    GaiaClientService.getRequestManager().execute(activity, DisconnectionRequest())
    return AppHost.run(activity, 4000)
}
