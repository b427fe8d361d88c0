/*
 * Gives tests direct access to what the headphone holds and to Home's cards. bandGains and
 * audioCuration each subscribe a subscriber through ask, send GAIA requests, let the app run 100
 * ms and unsubscribe, then return what the callbacks stored meanwhile. vendor sends one raw
 * command on the vendor channel through a throwaway plugin. A result stays null when no answer
 * arrives within those 100 ms.
 */
package com.galvafen.melomaniaplus.home.headphones

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.User
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.data.ACInfo
import com.qualcomm.qti.gaiaclient.core.data.MusicProcessingInfo
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Plugin
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ACFeature
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ACFeatureState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ACMode
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.ACState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.BandInfo
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.AudioCurationSubscriber
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.MusicProcessingSubscriber
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetACInfoRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetUserSetBandsConfigurationRequest

/** Test side: what the headphone holds, asked over its own GAIA channels; and the way to a card on Home. */
object HeadphoneQuery {

    /** First run with [model] bonded, onboarding cleared: Home with the headphone connected. */
    fun home(model: String): Activity {
        // Only the read matters here; it comes before the bond.
        AppHost.server
        AppHost.bondHeadphone(model)
        // No run follows here, so callers advance the app themselves before expecting a
        // connection.
        return User.skipOnboarding(User.firstRun())
    }

    /** Scrolls the headphones list until a card holding [id] is laid out, and returns that card. */
    fun card(activity: Activity, id: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.headphones_recycler_view)
        // Each position is scrolled to and given 100 ms to lay out; a position with no holder yet
        // is skipped.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            AppHost.run(activity, 100)
            val holder = list.findViewHolderForAdapterPosition(i) ?: continue
            if (holder.itemView.findViewById<View>(id) != null) return holder.itemView
        }
        // Fails with the id's resource entry name when no card holds that view.
        error("no card with ${activity.resources.getResourceEntryName(id)}")
    }

    /** The user set's band gains (dB). */
    fun bandGains(activity: Activity): List<Double>? {
        var gains: List<Double>? = null
        val subscriber = object : MusicProcessingSubscriber() {
            override fun onEQInfo(info: MusicProcessingInfo, value: Any) {
                // Only the user set configuration answer is kept, and each entry is cast to
                // BandInfo for its gain.
                if (info == MusicProcessingInfo.USER_SET_CONFIGURATION) gains = (value as List<*>).map { (it as BandInfo).gain }
            }
        }
        ask(activity, subscriber) { GaiaClientService.getRequestManager().execute(null, GetUserSetBandsConfigurationRequest(0, 6)) }
        return gains
    }

    /** Noise control on the audio curation channel: (enabled, mode value). */
    fun audioCuration(activity: Activity): Pair<Boolean?, Int?> {
        var enabled: Boolean? = null
        var mode: Int? = null
        val subscriber = object : AudioCurationSubscriber {
            override fun onInfo(info: ACInfo, update: Any) {
                // True only when the feature state is ENABLED; any other state gives false.
                if (update is ACFeatureState) enabled = update.state() == ACState.ENABLED
                if (update is ACMode) mode = update.value()
            }
            // Errors are ignored, which leaves the values null.
            override fun onError(info: ACInfo, reason: Reason) {}
        }
        // Two requests, the ANC feature state and the mode, both answered into the one subscriber.
        ask(activity, subscriber) {
            GaiaClientService.getRequestManager().execute(null, GetACInfoRequest(ACInfo.AC_FEATURE_STATE, ACFeatureState(ACFeature.ANC)))
            GaiaClientService.getRequestManager().execute(null, GetACInfoRequest(ACInfo.MODE))
        }
        return enabled to mode
    }

    /** The answer to a GET on the vendor channel's misc feature (0). */
    fun vendor(activity: Activity, command: Int): ByteArray? {
        var payload: ByteArray? = null
        // Built on the GaiaManager's own sender, at feature 0, with every callback except
        // onResponse left empty.
        val plugin = object : V3Plugin(VENDOR, 0, GaiaClientService.getGaiaManager().sender) {
            override fun onStarted() {}
            override fun onStopped() {}
            override fun onFailed(packet: GaiaPacket, reason: Reason) {}
            override fun onNotification(packet: NotificationPacket) {}
            // If several responses arrive, the last payload wins.
            override fun onResponse(packet: ResponsePacket, sent: CommandPacket?) { payload = packet.payload }
            override fun onError(packet: ErrorPacket, sent: CommandPacket?) {}
        }
        // The command goes out with an empty payload.
        plugin.send(CommandPacket(VENDOR, 0, command, ByteArray(0)))
        AppHost.run(activity, 100)
        return payload
    }

    private fun ask(activity: Activity, subscriber: com.qualcomm.qti.gaiaclient.core.publications.Subscriber, request: () -> Unit) {
        // Subscribing before the request means the answer is not missed; unsubscribing afterwards
        // keeps later answers out of the finished caller's variables.
        GaiaClientService.getPublicationManager().subscribe(subscriber)
        request()
        AppHost.run(activity, 100)
        GaiaClientService.getPublicationManager().unsubscribe(subscriber)
    }

    /**
     * The same vendor id that HeadphoneRulesTest builds its packets with.
     */
    private const val VENDOR = 2974
}
