/*
 * Abstracts fetching upgrade info for a device model as an Rx Observable, hiding the HTTP layer.
 */
package com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.api

import com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.model.UpgradeInfo

import io.reactivex.Observable

interface UpgradeControlPoint {

    fun getInfo(model: String): Observable<UpgradeInfo?>

}
