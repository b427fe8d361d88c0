/*
 * Declares two Retrofit GET calls, resolved against the client's base URL, that fetch the
 * production or staging config as RemoteConfigResponse.
 */
package com.galvafen.melomaniaplus.data.config.remoteconfig

import com.galvafen.melomaniaplus.data.config.remoteconfig.model.RemoteConfigResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface IRemoteConfigApi {

    @GET("melomaniaplus.json")
    fun getConfig(): Observable<RemoteConfigResponse>

    @GET("melomaniaplus-staging.json")
    fun getStagingConfig(): Observable<RemoteConfigResponse>

}
