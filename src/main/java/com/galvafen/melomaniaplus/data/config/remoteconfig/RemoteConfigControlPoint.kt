/*
 * Builds a Retrofit client for the remote config service and exposes its two fetches as
 * Observables. Each request runs on the IO scheduler and delivers its result on the Android main
 * thread. JSON snake_case keys map onto camelCase fields of the response model.
 */
package com.galvafen.melomaniaplus.data.config.remoteconfig

import com.galvafen.melomaniaplus.data.config.remoteconfig.model.RemoteConfigResponse
import com.galvafen.melomaniaplus.util.HttpUtil
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RemoteConfigControlPoint() {

    companion object {
        const val TAG = "RemoteConfigControlPoint"
    }

    private val api: IRemoteConfigApi

    init {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE makes the interceptor record nothing; raise it here to see request and
        // response traffic.
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

        // This policy maps a field named userGuide to the JSON key user_guide.
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

        api = Retrofit.Builder()
            .baseUrl(HttpUtil.server("https://remoteconfig.example/"))
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(IRemoteConfigApi::class.java)
    }

    fun getConfig(): Observable<RemoteConfigResponse> =
        api.getConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getStagingConfig(): Observable<RemoteConfigResponse> =
        api.getStagingConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
