package com.galvafen.melomaniaplus.common

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.util.SystemBarUtils

/**
 * Base of the full-screen screens. Added with no container, it shows as a dialog that fills the
 * window. Replaced into a container, DialogFragment shows no dialog and it is a plain fragment;
 * dialog is then null and the window setup below is skipped.
 */
abstract class FullScreenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses that call setStyle after super.onCreate replace this.
        setStyle(STYLE_NO_FRAME, R.style.MyTheme_DayNight)
    }

    override fun onStart() {
        // super.onStart shows the dialog, so its window exists from here on.
        super.onStart()
        dialog?.let {
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            SystemBarUtils.setupDialogWindowInsets(it)
        }
    }
}
