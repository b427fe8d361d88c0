/*
 * Drives the splash screen through EULA acceptance and the Bluetooth and notification permission
 * steps as a small state machine. Events from the view enter handleEvent, which picks the next
 * SplashScreenState. changeState then stores that state and posts the matching effect, so each
 * step reaches the view as an effect the view must act on. The latest status event is kept for
 * needPermissions. SharedPrefs flags for EULA agreement and for permission requests persist
 * progress across launches, which lets startPermissionsFlow skip finished steps. The view answers
 * each permission or enable request with a new status event to move the flow forward.
 */
package com.galvafen.melomaniaplus.splashscreen.viewmodel

import com.galvafen.melomaniaplus.common.MVIViewModel
import com.galvafen.melomaniaplus.util.Log
import com.galvafen.melomaniaplus.util.SharedPrefs
import com.galvafen.melomaniaplus.util.Utils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SplashScreenViewModel : MVIViewModel<SplashScreenViewState, SplashScreenEvents, SplashScreenEffects>() {
    companion object {
        const val TAG = "SplashScreenViewModel"
    }

    enum class SplashScreenState {
        IDLE,
        EULA,
        BLUETOOTH_INFO,
        BLUETOOTH_PERMISSION,
        BLUETOOTH_ENABLE,
        POST_PERMISSION,
        DONE
    }

    /**
     * Exposed only as state; nothing shown here updates it, because the flow is carried by
     * effects.
     */
    private val _state = MutableStateFlow(SplashScreenViewState())
    override val state: StateFlow<SplashScreenViewState> = _state
    /**
     * Holds the current step; it starts at IDLE, which posts no effect and ignores both status and
     * resume events.
     */
    private var splashScreenState = SplashScreenState.IDLE
    /**
     * Holds the last status snapshot and stays null until the view sends one; needPermissions
     * reads it.
     */
    private var status: SplashScreenEvents.OnStatusUpdated? = null

    override fun handleEvent(event: SplashScreenEvents) {
        when (event) {
            SplashScreenEvents.StartPermissionsFlow -> startPermissionsFlow()
            // On resume, steps waiting on a system request or on a status do nothing. EULA and
            // BLUETOOTH_INFO re-enter themselves to post their dialog again, and DONE posts
            // ShowHomeScreen again.
            SplashScreenEvents.ResumePermissionsFlow -> {
                Log.crashLog(TAG, "ResumePermissionsFlow state=$splashScreenState")
                when (splashScreenState) {
                    SplashScreenState.IDLE,
                    SplashScreenState.BLUETOOTH_PERMISSION,
                    SplashScreenState.BLUETOOTH_ENABLE,
                    SplashScreenState.POST_PERMISSION -> {}
                    SplashScreenState.EULA,
                    SplashScreenState.BLUETOOTH_INFO -> {
                        changeState(splashScreenState)
                    }
                    else -> {
                        changeState(SplashScreenState.DONE)
                    }
                }
            }
            SplashScreenEvents.OnBluetoothOKClicked -> {
                Log.crashLog(TAG, "OnBluetoothOKClicked")
                // If Utils.isAndroid12Plus() is true, the Bluetooth permission is requested first;
                // otherwise the enable request is posted directly.
                changeState(
                    if (Utils.isAndroid12Plus()) SplashScreenState.BLUETOOTH_PERMISSION
                    else SplashScreenState.BLUETOOTH_ENABLE
                )
            }
            SplashScreenEvents.OnPostOKClicked -> {
                Log.crashLog(TAG, "OnPostOKClicked")
                // The state stays POST_PERMISSION, so the status event that follows this request
                // moves the flow to DONE.
                postEffect(SplashScreenEffects.RequestPostNotificationPermissions)
            }
            SplashScreenEvents.OnEulaAgreeClicked -> {
                Log.crashLog(TAG, "OnEulaAgreeClicked")
                // Agreement is persisted before the flow restarts, so startPermissionsFlow now
                // passes the EULA check and later launches skip it.
                SharedPrefs.eulaAgreed = true
                startPermissionsFlow()
            }
            is SplashScreenEvents.OnStatusUpdated -> {
                Log.crashLog(TAG, "OnStatusUpdated $event")
                // Stored before the switch so needPermissions sees the newest Bluetooth state even
                // when the current step ignores the event.
                status = event
                when (splashScreenState) {
                    SplashScreenState.BLUETOOTH_PERMISSION -> {
                        // Example: enabled=false with permissions=true asks the user to enable
                        // Bluetooth. permissions=false, or Bluetooth already on, moves past the
                        // enable step.
                        if (!event.bluetoothEnabled && event.bluetoothPermissions) {
                            changeState(SplashScreenState.BLUETOOTH_ENABLE)
                        } else {
                            // We can skip post notifications for android 12 and below
                            changeState(
                                if (Utils.isAndroid12Minus()) SplashScreenState.DONE
                                else SplashScreenState.POST_PERMISSION
                            )
                        }
                    }
                    SplashScreenState.BLUETOOTH_ENABLE -> {
                        changeState(
                            if (Utils.isAndroid12Minus()) SplashScreenState.DONE
                            else SplashScreenState.POST_PERMISSION
                        )
                    }
                    // Any status after the notification request ends the flow, whether or not the
                    // permission was granted.
                    SplashScreenState.POST_PERMISSION -> {
                        changeState(SplashScreenState.DONE)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun startPermissionsFlow() {
        Log.crashLog(
            TAG,
            "StartPermissionsFlow ${SharedPrefs.permissionsRequested} ${Utils.isAndroid12Plus()} ${status?.bluetoothEnabled} eula=${SharedPrefs.eulaAgreed}"
        )
        // Checks run in order: EULA, then whether permissions are needed, else home. Example: with
        // the EULA agreed, permissions not yet requested, not Android 12+ and no status received,
        // status?.bluetoothEnabled != true is true, so BLUETOOTH_INFO is shown.
        changeState(
            if (!SharedPrefs.eulaAgreed) SplashScreenState.EULA
            else if (needPermissions()) SplashScreenState.BLUETOOTH_INFO
            else SplashScreenState.DONE
        )
    }

    // Should we request permissions
    private fun needPermissions(): Boolean =
        !SharedPrefs.permissionsRequested && (Utils.isAndroid12Plus() || status?.bluetoothEnabled != true)

    // Change to a new state and do any effects associated with it
    private fun changeState(newState: SplashScreenState) {
        // Stored first, so ResumePermissionsFlow and the next status event act on this step.
        splashScreenState = newState
        when (newState) {
            SplashScreenState.BLUETOOTH_INFO -> postEffect(SplashScreenEffects.ShowBluetoothPermissionsInfo)
            SplashScreenState.BLUETOOTH_PERMISSION -> {
                // Marked as soon as a request is posted, not when it is granted. needPermissions
                // then returns false, so later launches skip these steps.
                SharedPrefs.permissionsRequested = true
                postEffect(SplashScreenEffects.RequestBluetoothPermissions)
            }
            SplashScreenState.BLUETOOTH_ENABLE -> {
                SharedPrefs.permissionsRequested = true
                postEffect(SplashScreenEffects.RequestBluetoothEnable)
            }
            // Only shows the info dialog; the actual request waits for OnPostOKClicked.
            SplashScreenState.POST_PERMISSION -> postEffect(SplashScreenEffects.ShowPostPermissionsInfo)
            SplashScreenState.DONE -> postEffect(SplashScreenEffects.ShowHomeScreen)
            SplashScreenState.EULA -> postEffect(SplashScreenEffects.ShowEula)
            else -> {}
        }
    }
}
