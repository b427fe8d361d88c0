/*
 * Builds a Retrofit client for the cloud functions endpoint once, at construction, and exposes it
 * as api. Requests go through an OkHttp client with a logging interceptor, bodies are converted
 * with Gson, and calls return RxJava 2 observables.
 */
package com.galvafen.melomaniaplus.firebase

import com.galvafen.melomaniaplus.util.HttpUtil
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class FirebaseCloudControlPoint {
    /* API for Firebase Cloud functions */
    var api: IFirebaseCloudApi
    private val logger = HttpLoggingInterceptor()

    private fun createApi(): IFirebaseCloudApi {
        // Level NONE makes the interceptor log nothing, though it still sits in the client chain.
        logger.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
            .addInterceptor(logger)
            .build()

        // Fields without @SerializedName are mapped from camelCase to snake_case, so appVersion
        // would become app_version.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

        val retrofit = Retrofit.Builder()
            .baseUrl(HttpUtil.server("https://cloud-functions.example/"))
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(IFirebaseCloudApi::class.java)
    }

    /**
     * Runs after logger's initializer because it is declared later; moving this block above logger
     * would make createApi use an uninitialised field.
     */
    init {
        api = createApi()
    }

    companion object {
        const val TAG: String = "FirebaseCloudControlPoint"
    }
}
