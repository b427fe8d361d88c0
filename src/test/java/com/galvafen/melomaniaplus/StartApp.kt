package com.galvafen.melomaniaplus

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Starts the app here, with Robolectric as the Android host:
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * The stand-in server, the server setting, one bonded stand-in headphone (-Dmelomania.headphone, default
 * "Melomania P100"), the launcher activity and the main looper; it prints each screen it reaches and
 * writes target/screen-N.png where native graphics render. It taps nothing.
 */
@RunWith(StartApp.Host::class)
class StartApp {

    /** Robolectric, drawing with native graphics on x86, where its native runtime has them. */
    class Host(test: Class<*>) : RobolectricTestRunner(test) {
        companion object {
            init {
                if (System.getProperty("os.arch") in setOf("amd64", "x86_64")) System.setProperty("robolectric.graphicsMode", "NATIVE")
            }
        }
    }

    companion object {
        /** Before the app is created, so its start already reaches the stand-in server. */
        @BeforeClass @JvmStatic
        fun server() {
            AppHost.server
        }
    }

    @Test
    fun start() {
        AppHost.bondHeadphone(System.getProperty("melomania.headphone") ?: "Melomania P100")
        var activity = AppHost.launch()
        var shown = emptyList<String>()
        repeat(20) {
            activity = AppHost.run(activity, 500)
            val screen = AppHost.screen(activity)
            if (screen != shown) {
                shown = screen
                println("== ${activity.javaClass.simpleName}: ${screen.joinToString(" | ")}")
                AppHost.picture(activity, File("target/screen-${it + 1}.png"))
            }
        }
    }
}
