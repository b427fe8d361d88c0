package com.galvafen.melomaniaplus.common

import android.os.Bundle
import android.webkit.WebViewClient
import com.galvafen.melomaniaplus.databinding.ActivityWebViewBinding

/**
 * Shows the page given by the "url" extra. Links opened from it stay in this web view.
 */
class WebViewActivity : BaseActivity() {

    companion object {
        private const val EXTRA_URL = "url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.webViewClient = WebViewClient()
        // A missing extra loads nothing.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
    }
}
