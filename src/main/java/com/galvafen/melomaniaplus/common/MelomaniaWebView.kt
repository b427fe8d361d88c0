package com.galvafen.melomaniaplus.common

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The EULA's web view (fragment_eula). It sits inside a NestedScrollView, which does the
 * scrolling; the fragment sets its clients and loads the page.
 */
class MelomaniaWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
