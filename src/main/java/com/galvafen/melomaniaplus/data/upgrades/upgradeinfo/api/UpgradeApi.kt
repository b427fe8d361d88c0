/*
 * Declares the Retrofit request for firmware upgrade info of a given model.
 */
package com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.api

import com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.model.UpgradeInfo

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface UpgradeApi {
    @GET
    fun getInfo(@Url path: String = "", @Query("model") model: String): Observable<UpgradeInfo?>
}
