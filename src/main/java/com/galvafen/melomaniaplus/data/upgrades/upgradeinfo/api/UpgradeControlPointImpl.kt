/*
 * Fetches upgrade info through a Retrofit client built once in the initializer. The client uses
 * OkHttp with a logging interceptor set to log nothing, Gson with lowercase underscore field
 * names, and an RxJava2 call adapter. getInfo runs the request on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.api

import com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.model.UpgradeInfo
import com.galvafen.melomaniaplus.util.HttpUtil
import com.galvafen.melomaniaplus.util.Log
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class UpgradeControlPointImpl() : UpgradeControlPoint {

    private val api: UpgradeApi

    override fun getInfo(model: String): Observable<UpgradeInfo?> {
        return api
            .getInfo(model = model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    init {
        Log.d(TAG, "init")

        val interceptor = HttpLoggingInterceptor()
        // Level NONE keeps the interceptor attached but silent, and raising it would log traffic.
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor).build()
        // The @SerializedName keys on UpgradeInfo take precedence over this policy for that
        // class's fields.
        val gson: Gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

        // Each new instance builds its own client and API proxy, so instances share no
        // connections.
        api = Retrofit.Builder()
            .baseUrl(HttpUtil.server(ENDPOINT))
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(UpgradeApi::class.java)
    }

    companion object {
        private const val TAG = "UpgradeControlPoint"
        private const val ENDPOINT = "https://otaupgrades.example"
    }

}
