package com.galvafen.melomaniaplus.util

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Plain OkHttp requests, and the one place that reads the server setting: the system property
 * "melomania.server" (for example "http://127.0.0.1:8080") points every ".example" host the app
 * talks to at that server instead, keeping the path. Without the property URLs are used as written.
 */
object HttpUtil {

    private const val SERVER_PROPERTY = "melomania.server"
    private val EXAMPLE_HOST = Regex("^https?://[^/]+\\.example(?=/|$)")

    private val client = OkHttpClient()

    fun server(url: String): String {
        val server = System.getProperty(SERVER_PROPERTY) ?: return url
        return url.replace(EXAMPLE_HOST) { server.trimEnd('/') }
    }

    /**
     * Asynchronous GET; the callback runs on OkHttp's thread. An empty or malformed URL throws
     * IllegalArgumentException here, before anything is sent.
     */
    fun sendRequestWithOkhttp(url: String, callback: Callback) {
        val request = Request.Builder().url(server(url)).build()
        client.newCall(request).enqueue(callback)
    }
}
