/*
 * Downloads an upgrade image over HTTP into a fixed file in the app's files directory and
 * publishes progress through a state flow. init must run first, because it sets the target
 * directory from the context. startDownload clears the previous file and progress, then hands the
 * request to HttpUtil. The callback streams the body to disk, raising progress toward 100, or sets
 * it to -1 on any failure. The file is exposed through upgradeImage only after it has been fully
 * written.
 */
package com.galvafen.melomaniaplus.data.upgrades.upgradeimage

import android.content.Context

import com.galvafen.melomaniaplus.util.HttpUtil
import com.galvafen.melomaniaplus.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object UpgradeImageRepository : IUpgradeImageRepository {

    const val TAG = "UpgradeImageRepository"
    private const val IMAGE_FILENAME = "ota.bin"
    /**
     * Set by init; reading it before init throws.
     */
    private lateinit var filesDir : File
    private val _progress = MutableStateFlow(0)
    override val progress: StateFlow<Int> = _progress

    /**
     * Stays null until a download completes, and is cleared at the start of each new one.
     */
    private var upgradeImageFile : File? = null

    override fun init(context: Context) {
        filesDir = context.filesDir
    }

    override val upgradeImage: File?
        get() = upgradeImageFile

    override fun startDownload(url: String) {
        // Reset before the request so observers do not see the result of a previous download.
        _progress.value = 0
        upgradeImageFile = null
        try {
            downloadImage(url)
        } catch (e: Exception) {
            reportError()
        }
    }

    private fun downloadImage(url: String) {
        Log.d(TAG, "downloadImage IN $url")

        HttpUtil.sendRequestWithOkhttp(url, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                reportError()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!response.isSuccessful) {
                        Log.d(TAG, "DOWNLOAD FAIL")
                        reportError()
                        return
                    }
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    val inputStream = response.body!!.byteStream()
                    val sizeTotal = response.body!!.contentLength()

                    Log.d(TAG, "SIZE (bytes) $sizeTotal")
                    // Every download writes to the same file, so a partial write replaces any
                    // earlier complete image.
                    val imageFile = File(filesDir.absolutePath, IMAGE_FILENAME)
                    try {
                        FileOutputStream(imageFile).use { fileOutputStream ->
                            var sizeReceived: Long = 0
                            var numBytesRead: Int
                            while (inputStream.read(buffer, 0, DEFAULT_BUFFER_SIZE).also { numBytesRead = it } != -1) {
                                fileOutputStream.write(buffer, 0, numBytesRead)
                                // With sizeTotal 2000, reading 500 bytes gives 500 / 2000 * 100 =
                                // 25 percent.
                                sizeReceived += numBytesRead
                                // An unknown size (-1) gives no percentage: 100 follows below.
                                if (sizeTotal > 0) _progress.value = (sizeReceived * 1.0f / sizeTotal * 100).toInt()
                                Log.d(TAG, "progress ${_progress.value}")

                            }
                            fileOutputStream.flush()
                        }
                    } catch (e: IOException) {
                        // The connection dropped while the body was read; OkHttp reports no failure then.
                        Log.d(TAG, "DOWNLOAD FAIL")
                        reportError()
                        return
                    }
                    // The file is published before progress reaches 100, so an observer reacting
                    // to 100 already finds upgradeImage set.
                    upgradeImageFile = imageFile
                    _progress.value = 100
                    Log.d(TAG, "DOWNLOAD COMPLETE")
                }
            }
        })
        Log.d(TAG, "downloadImage OUT")
    }

    private fun reportError() {
        Log.d(TAG, "reportError")
        // -1 marks failure and is distinct from every percentage in 0..100.
        _progress.value = -1
    }
}
