/*
 * Boots the app process. It sets up shared preferences, prepares the Gaia client service and
 * subscribes to its connection events. It then initialises the data, device, analytics, remote
 * config and custom EQ singletons, attaches to the process lifecycle and tags crash reports with
 * the signed-in user. onTerminate removes the subscription and releases the service. The
 * connection subscriber only logs.
 */
package com.galvafen.melomaniaplus

import android.app.Application
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.galvafen.melomaniaplus.analytics.AnalyticsPackage
import com.galvafen.melomaniaplus.data.DataPackage
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.data.customeq.CustomEqRepository
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.galvafen.melomaniaplus.util.SharedPrefs
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionState
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.Link
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.ConnectionSubscriber

class MelomaniaPlusApplication : Application(), LifecycleObserver {

    companion object {
        private const val TAG = "MelomaniaPlusApplication"
    }

    override fun onCreate() {
        super.onCreate()

        SharedPrefs.init(this)
        GaiaClientService.prepare(this)
        // connectionSubscriber is already assigned here even though it is declared further down,
        // because property initializers run during construction, before onCreate.
        GaiaClientService.publicationManager.subscribe(connectionSubscriber)

        DataPackage.init(this)
        MelomaniaDevice.init(this)

        AnalyticsPackage.init()
        RemoteConfigRepository.init()
        CustomEqRepository.init()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Crashlytics gets a user id only when a Firebase user is already signed in at launch.
        // With no user, or a null uid, nothing is set.
        FirebaseAuth.getInstance().currentUser?.uid?.let {
            FirebaseCrashlytics.getInstance().setUserId(it)
        }
    }

    override fun onTerminate() {
        super.onTerminate()

        // Teardown runs in reverse order, unsubscribing from the publication manager before the
        // service is released.
        GaiaClientService.publicationManager.unsubscribe(connectionSubscriber)
        GaiaClientService.release(this)
    }

    private val connectionSubscriber: ConnectionSubscriber = object : ConnectionSubscriber {

        override fun onConnectionStateChanged(link: Link, state: ConnectionState) {
            when (state) {
                // Only DISCONNECTED is logged. Every other state falls through to the empty
                // branch.
                ConnectionState.DISCONNECTED ->  Log.w(TAG, "onConnectionStateChanged: disconnected")
                else -> {}
            }
        }

        override fun onConnectionError(link: Link, reason: BluetoothStatus) {
            Log.w(TAG, "onConnectionError, reason: ${reason.name}, link: ${link.bluetoothAddress}")
        }
    }
}
