package com.galvafen.melomaniaplus.home.headphones

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.User
import com.xwray.groupie.GroupieViewHolder

/** What the headphones-screen tests share: the host's bonding, the user's first run, and the cards. */
object HeadphonesScreen {
    private val banners = setOf("NewFirmwareItem", "WarrantyItem", "BluetoothPermissionsItem", "BluetoothDisabledItem")

    /** Bonds [name] at its own [address], so no earlier run's headphone or connection answers for it. */
    fun bond(name: String, address: String) = AppHost.bondHeadphone(name, address)

    /**
     * From the app's start to the headphones tab as User.firstRun goes, the Bluetooth permissions and
     * the enabling of Bluetooth answered as given, the onboarding hint cleared.
     */
    fun home(grantBluetooth: Boolean = true, enableBluetooth: Boolean = true): Activity {
        AppHost.server
        val activity = User.skipOnboarding(User.firstRun(grantBluetooth, enableBluetooth))
        return AppHost.run(activity, 1000)
    }

    /** The cards in the list, by item type, in order; banners left out unless asked for. */
    fun cards(activity: Activity, withBanners: Boolean = false): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.headphones_recycler_view)
        val cards = (0 until list.adapter!!.itemCount).map { card(activity, it).item!!.javaClass.simpleName }
        card(activity, 0)
        return if (withBanners) cards else cards.filter { it !in banners }
    }

    /** Scrolls the list to the card of that type and returns its view. */
    fun card(activity: Activity, type: String): View = card(activity, cards(activity, true).indexOf(type)).itemView

    private fun card(activity: Activity, position: Int): GroupieViewHolder {
        val list = activity.findViewById<RecyclerView>(R.id.headphones_recycler_view)
        list.scrollToPosition(position)
        AppHost.run(activity, 50)
        return list.findViewHolderForAdapterPosition(position) as GroupieViewHolder
    }
}
