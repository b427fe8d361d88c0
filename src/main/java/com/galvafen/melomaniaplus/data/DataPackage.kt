/*
 * Forwards a Context to the upgrade image repository's initialisation, which is the only setup
 * step here.
 */
package com.galvafen.melomaniaplus.data

import android.content.Context
import com.galvafen.melomaniaplus.data.upgrades.upgradeimage.UpgradeImageRepository

object DataPackage {

    fun init(context: Context) {
        UpgradeImageRepository.init(context)
    }
}
