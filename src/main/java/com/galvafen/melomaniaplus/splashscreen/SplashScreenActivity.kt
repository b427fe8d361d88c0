/*
 * Runs the first-launch permission flow. The activity reports the Bluetooth state and permission
 * state to SplashScreenViewModel as events. It reacts to the effects the view model emits by
 * swapping fragments, launching system permission or Bluetooth-enable requests, or starting
 * HomeActivity. Status is posted after creation, after each permission result and after the
 * Bluetooth-enable activity returns, and onResume asks the view model to resume the flow. All
 * fragments go into splashscreen_frameLayout and either replace the whole back stack or are pushed
 * onto it.
 */
package com.galvafen.melomaniaplus.splashscreen

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.BaseActivity
import com.galvafen.melomaniaplus.data.permissions.Permissions
import com.galvafen.melomaniaplus.home.HomeActivity
import com.galvafen.melomaniaplus.splashscreen.viewmodel.SplashScreenEffects
import com.galvafen.melomaniaplus.splashscreen.viewmodel.SplashScreenEvents
import com.galvafen.melomaniaplus.splashscreen.viewmodel.SplashScreenViewModel
import com.galvafen.melomaniaplus.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenActivity : BaseActivity() {

    companion object {
        const val TAG = "SplashScreenActivity"
        /**
         * Pause before the first status post in onCreate; with 0 the delay call returns at once.
         */
        const val DELAY_MS = 0L
    }

    private val viewModel by viewModels<SplashScreenViewModel>()
    /**
     * This main-thread scope is not bound to the lifecycle; it is cancelled in startHomeActivity
     * just before finish.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.crashLog(TAG, "onCreate VERSION_CODE=${Build.VERSION.SDK_INT}")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splashscreen)
        startNewBackStack(SplashScreenFragment())
        // Launching on Dispatchers.Main dispatches the block instead of running it inline, so this
        // body runs after onCreate returns and monitorEffects below is called first.
        scope.launch {
            delay(DELAY_MS)
            // initial check
            notifyPermissions()
            // start as soon as possible the first launch flow
            viewModel.postEvent(SplashScreenEvents.StartPermissionsFlow)
        }
        monitorEffects()
    }

    override fun onResume() {
        Log.crashLog(TAG, "onResume")
        super.onResume()
        viewModel.postEvent(SplashScreenEvents.ResumePermissionsFlow)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, ) {
        Log.crashLog(TAG, "onActivityResult requestCode=$requestCode resultCode=$resultCode data=$data")
        super.onActivityResult(requestCode, resultCode, data)
        // Enable Bluetooth should have been requested and the callback comes here. We need to
        // check again if BT has been enabled.
        notifyPermissions()
    }

    private fun monitorEffects() {
        lifecycleScope.launch {
            // Effects are collected only while the activity is at least STARTED; the collector is
            // cancelled on stop and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect -> when (effect) {
                    SplashScreenEffects.ShowEula -> {
                        Log.crashLog(TAG, "ShowEula")
                        // The EULA replaces the whole stack, so Back cannot return to the splash
                        // fragment.
                        startNewBackStack(EulaFragment())
                    }
                    SplashScreenEffects.RequestBluetoothPermissions -> {
                        Log.crashLog(TAG, "RequestBluetoothPermissions")
                        requestPermissions.launch(Permissions.bluetoothPermissions)
                    }
                    SplashScreenEffects.ShowBluetoothPermissionsInfo -> {
                        Log.crashLog(TAG, "ShowBluetoothPermissionsInfo")
                        // Info screens are pushed under a name, so Back pops them and shows the
                        // fragment underneath.
                        addToBackStack(BluetoothPermissionsFragment(), "BluetoothPermissionsFragment")
                    }
                    SplashScreenEffects.RequestPostNotificationPermissions -> {
                        Log.crashLog(TAG, "RequestPushPermissions")
                        requestPermissions.launch(Permissions.postNotificationPermissions)
                    }
                    SplashScreenEffects.ShowPostPermissionsInfo -> {
                        Log.crashLog(TAG, "ShowPushPermissionsInfo")
                        addToBackStack(PushPermissionsFragment(), "PushPermissionsFragment")
                    }
                    SplashScreenEffects.ShowHomeScreen -> {
                        Log.crashLog(TAG, "ShowHomeScreen")
                        startHomeActivity()
                    }
                    SplashScreenEffects.RequestBluetoothEnable -> {
                        Log.crashLog(TAG, "RequestEnableBluetooth")
                        val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        @Suppress("DEPRECATION")
                        startActivityForResult(enableIntent, Activity.RESULT_FIRST_USER)

                    }
                    else -> { }
                }}
            }
        }
    }

    /**
     * Cancelling scope stops a pending first-launch coroutine from posting after this; finish
     * removes the splash from the task.
     */
    internal fun startHomeActivity() {
        startActivity(Intent(this@SplashScreenActivity, HomeActivity::class.java))
        scope.cancel()
        finish()
    }

    /**
     * A device with no Bluetooth adapter reports false here.
     */
    private fun isBluetoothEnabled() = getSystemService(BluetoothManager::class.java).adapter?.isEnabled ?: false

    // Permission results are not used here
    private val requestPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { resultsMap ->
        resultsMap.entries.forEach { _ -> }
    }

    /**
     * grantResults is only logged; status is re-read with checkSelfPermission so it covers every
     * permission in both groups.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Log.crashLog(TAG, "RESULT (Android 12+) ${grantResults.map {
            it.toString()
        }}")
        logPermissions()
        notifyPermissions()
    }

    private fun notifyPermissions() {
        // Snapshot order: Bluetooth enabled, Bluetooth group granted, notification group granted.
        viewModel.postEvent(
            SplashScreenEvents.OnStatusUpdated(
                isBluetoothEnabled(),
                Permissions.bluetoothPermissions.permissionsGranted(),
                Permissions.postNotificationPermissions.permissionsGranted()
            )
        )
    }

    /**
     * A group counts as granted if any one of its permissions is, e.g. two entries with one
     * granted gives true; an empty array gives false.
     */
    private fun Array<String>.permissionsGranted() = any { it.permissionGranted() }

    private fun String.permissionGranted() =
        checkSelfPermission(this) == PackageManager.PERMISSION_GRANTED

    private fun logPermissions() {
        (Permissions.bluetoothPermissions + Permissions.postNotificationPermissions).forEach {
            Log.crashLog(TAG, "$it ${it.permissionGranted()}")
        }
    }

    private fun clearBackStack() {
        // popBackStackImmediate returns false once the stack is empty, which ends the loop; pops
        // run synchronously, so the replace that follows sees an empty stack.
        @Suppress("ControlFlowWithEmptyBody")
        while (supportFragmentManager.popBackStackImmediate());
    }

    internal fun startNewBackStack(fragment: Fragment) {
        clearBackStack()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.splashscreen_frameLayout, fragment)
            .commit()
    }

    internal fun addToBackStack(fragment: Fragment, name: String) {
        supportFragmentManager.beginTransaction().apply {
            // Arguments are enter, exit, pop-enter, pop-exit: the new fragment slides in when
            // pushed and slides out when popped.
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
            )
            replace(R.id.splashscreen_frameLayout, fragment)
            addToBackStack(name)
        }.commit()
    }
}
