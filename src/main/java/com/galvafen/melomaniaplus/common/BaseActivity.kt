/*
 * Base activity that locks every subclass to portrait orientation and applies the shared system
 * bar setup when it is created.
 */
package com.galvafen.melomaniaplus.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galvafen.melomaniaplus.util.SystemBarUtils

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "BaseActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // This runs after super.onCreate, so subclasses that call super first have the bars set
        // before their own setup.
        SystemBarUtils.setupGlobalActivitySystemBars(this@BaseActivity)
    }
}
