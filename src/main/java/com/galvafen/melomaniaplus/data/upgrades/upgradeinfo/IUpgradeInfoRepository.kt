/*
 * Read-only access to the upgrade info for the connected device, exposed as a state flow.
 */
package com.galvafen.melomaniaplus.data.upgrades.upgradeinfo

import com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.model.UpgradeInfo

import kotlinx.coroutines.flow.StateFlow

interface IUpgradeInfoRepository {
    val upgradeInfo: StateFlow<UpgradeInfo>
}
