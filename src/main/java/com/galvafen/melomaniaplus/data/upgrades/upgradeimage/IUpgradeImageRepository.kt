/*
 * Contract for downloading an upgrade image to a file while publishing its progress as a
 * percentage.
 */
package com.galvafen.melomaniaplus.data.upgrades.upgradeimage

import android.content.Context

import java.io.File

import kotlinx.coroutines.flow.StateFlow

interface IUpgradeImageRepository {
    val progress: StateFlow<Int>
    val upgradeImage: File?
    fun startDownload(url: String)
    fun init(context: Context)
}
