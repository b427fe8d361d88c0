/*
 * Holds the upgrade info state flow, starting from a default UpgradeInfo, and lets subclasses
 * replace it.
 */
package com.galvafen.melomaniaplus.data.upgrades.upgradeinfo

import com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.model.UpgradeInfo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

abstract class UpgradeInfoRepositoryData : IUpgradeInfoRepository
{
    private val _upgradeInfo = MutableStateFlow(UpgradeInfo()) //initial values
    override val upgradeInfo: StateFlow<UpgradeInfo> = _upgradeInfo

    protected fun updateUpgradeInfo(info : UpgradeInfo) {
        // The old value is ignored, and setting a value equal to the current one emits nothing to
        // collectors.
        _upgradeInfo.update{
            info
        }
    }
}
