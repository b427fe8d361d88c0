package com.galvafen.melomaniaplus.extensions

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens the page in whatever app handles it. A null or blank url (remote config not loaded, or no
 * entry) does nothing, and so does a url no installed app can open, or a fragment with no context.
 */
fun Fragment.showUrl(url: String?) {
    if (url.isNullOrBlank()) return
    val packageManager = context?.packageManager ?: return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Checked first, as the util helpers do, so a missing browser does not throw.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}
