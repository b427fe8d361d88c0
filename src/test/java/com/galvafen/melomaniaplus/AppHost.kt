package com.galvafen.melomaniaplus

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The host's part of a run, as Android and the user's phone would do it: the stand-in server and the
 * server setting, a bonded headphone, the launcher activity, the main looper, the WebView engine's
 * page load, and the activities the app starts. It taps nothing for the user.
 */
object AppHost {

    const val ADDRESS = "00:1B:66:A1:B2:C3"

    val server: StubServer by lazy {
        StubServer().also { System.setProperty("melomania.server", it.start(0)) }
    }

    val adapter: BluetoothAdapter
        get() = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter

    /**
     * Puts one headphone with that Bluetooth name among the phone's bonded devices. A headphone at a
     * new [address] is a new one to the stand-in, which boots as that model.
     */
    fun bondHeadphone(name: String, address: String = ADDRESS) {
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(adapter).setBondedDevices(setOf(device))
    }

    /** What the app threw on its main thread and did not catch: on a phone, Android ends the app. */
    private var crash: Throwable? = null

    /** Starts the manifest's launcher activity the way the launcher does. */
    fun launch(): Activity {
        Looper.getMainLooper().thread.setUncaughtExceptionHandler { _, e -> crash = e }
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    private val controllers = mutableMapOf<Activity, ActivityController<Activity>>()

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /** Android's hold on the life of an activity started here: pause, stop, resume, destroy. */
    fun controller(activity: Activity): ActivityController<Activity> = controllers.getValue(activity)

    /**
     * Lets the main looper and the app's background work run for [millis] of clock time; starts the
     * app's own activities that [activity] asked for, and returns the one in front.
     */
    fun run(activity: Activity, millis: Long = 1000): Activity {
        var front = activity
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            crash?.let { crash = null; throw AssertionError("the app crashed", it) }
            // The app's background work (I/O, the device's command pacing) runs in real time.
            Thread.sleep(25)
            left -= 50
            val next = shadowOf(front).peekNextStartedActivity()
            if (next?.component?.packageName == front.packageName) front = start(shadowOf(front).nextStartedActivity)
            loadPages(front.window.decorView)
        }
        return front
    }

    private val loaded = mutableSetOf<WebView>()

    /** The WebView engine's part: a page given to a WebView loads. */
    private fun loadPages(view: View) {
        if (view is WebView && shadowOf(view).lastLoadedUrl != null && shadowOf(view).webChromeClient != null && loaded.add(view)) {
            shadowOf(view).webChromeClient.onProgressChanged(view, 100)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) loadPages(view.getChildAt(i))
    }

    /** The WebView engine's part: the loaded page is [height] pixels tall (Robolectric's WebView draws none). */
    fun pageHeight(page: View, height: Int) {
        View::class.java.getDeclaredMethod("setMeasuredDimension", Int::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(page, page.width, height)
        page.bottom = page.top + height
    }

    /** What a person sees: the texts shown in the front activity and any dialog over it. */
    fun screen(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        texts(activity.window.decorView, texts)
        dialog()?.window?.decorView?.let { texts(it, texts) }
        return texts
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun texts(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString().trim()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
    }

    /** Writes a PNG of the screen where Robolectric's native graphics render; elsewhere nothing. */
    fun picture(activity: Activity, file: File) {
        val view = dialog()?.window?.decorView ?: activity.window.decorView
        try {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Throwable) {
            println("(no picture: ${e.javaClass.simpleName})")
        }
    }
}

/** The user's part: taps, the EULA scroll, the permission dialogs and the enable-Bluetooth dialog. */
object User {

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
    }

    /** Scrolls the EULA to [percent] of its length. */
    fun scrollEula(activity: Activity, percent: Int) {
        val scroll = activity.findViewById<androidx.core.widget.NestedScrollView>(R.id.eula_nestedScrollView)!!
        AppHost.pageHeight(scroll.getChildAt(0), scroll.height * 5)
        val range = scroll.getChildAt(0).measuredHeight - scroll.measuredHeight
        scroll.scrollTo(0, range * percent / 100)
    }

    /** Answers the permission dialog the activity asked for: grants all of it, or none. */
    fun answerPermissions(activity: Activity, grant: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        val result = if (grant) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    /** Answers the enable-Bluetooth dialog if the activity asked for it: turns Bluetooth on, or not. */
    fun answerEnableBluetooth(activity: Activity, enable: Boolean) {
        val request = shadowOf(activity).nextStartedActivityForResult ?: return
        if (request.intent.action != BluetoothAdapter.ACTION_REQUEST_ENABLE) return
        if (enable) shadowOf(AppHost.adapter).setEnabled(true)
        shadowOf(activity).receiveResult(request.intent, if (enable) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    /**
     * The whole first run as a user goes through it: agrees to the EULA, grants Bluetooth and
     * notifications, and lands on Home.
     */
    fun firstRun(grantBluetooth: Boolean = true, enableBluetooth: Boolean = true): Activity {
        var activity = AppHost.run(AppHost.launch())
        scrollEula(activity, 70)
        tap(activity, R.id.eula_agree_button)
        activity = AppHost.run(activity)
        tap(activity, R.id.bluetooth_button)
        activity = AppHost.run(activity)
        answerPermissions(activity, grantBluetooth)
        activity = AppHost.run(activity)
        answerEnableBluetooth(activity, enableBluetooth)
        activity = AppHost.run(activity)
        tap(activity, R.id.push_notifications_button)
        activity = AppHost.run(activity)
        answerPermissions(activity, true)
        return AppHost.run(activity, 3000)
    }

    /** Taps past the onboarding pager while it shows. */
    fun skipOnboarding(activity: Activity): Activity {
        var front = activity
        while (front.findViewById<View>(R.id.onboarding_button)?.isShown == true) {
            tap(front, R.id.onboarding_button)
            front = AppHost.run(front)
        }
        return front
    }

    /** The phone's browser: an app that opens http and https pages. */
    fun installBrowser(activity: Activity) {
        val browser = android.content.ComponentName("org.browser", "org.browser.Browser")
        val pm = shadowOf(activity.packageManager)
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
    }

    /** The page last opened in another app since the last call, or null. */
    fun openedPage(activity: Activity): String? =
        generateSequence { shadowOf(activity).nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_VIEW }?.data?.toString()
}
