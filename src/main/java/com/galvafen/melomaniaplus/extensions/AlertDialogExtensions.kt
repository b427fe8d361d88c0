package com.galvafen.melomaniaplus.extensions

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.galvafen.melomaniaplus.R

/**
 * Shows the [AlertDialog] and applies uniform typography.
 * @return The [AlertDialog].
 */
fun AlertDialog.showWithTextStyle(): AlertDialog {
    // Registered before show() so it runs on the first show, once the dialog's views exist to be
    // looked up.
    this.setOnShowListener { _ ->
        val typeface = ResourcesCompat.getFont(this.context, R.font.ca_font_family)

        // Set the font for the dialog title and message TextViews
        (this.window?.decorView?.findViewById<TextView>(android.R.id.message))?.typeface = typeface
        // Tries both the framework and the AppCompat title IDs; any ID not present in this layout
        // gives null and is skipped.
        listOf(android.R.id.title, R.id.alertTitle, R.id.alertTitle).forEach { titleRes ->
            (this.window?.decorView?.findViewById<TextView>(titleRes))?.let {
                it.typeface = typeface
                // Applied after the typeface, so a font set in this style replaces it.
                it.setTextAppearance(R.style.Text_Header5)
            }
        }
    }
    this.show()
    return this
}
