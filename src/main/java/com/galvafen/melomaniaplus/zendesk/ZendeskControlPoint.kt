package com.galvafen.melomaniaplus.zendesk

import com.galvafen.melomaniaplus.util.HttpUtil
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sends feedback tickets to the support desk. Each instance builds its own client and API.
 */
class ZendeskControlPoint {

    companion object {
        const val TAG = "ZendeskControlPoint"
        private const val SUBJECT = "App feedback"
    }

    private val api: IZendeskApi

    init {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE keeps the interceptor in the chain but logs nothing.
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

        api = Retrofit.Builder()
            .baseUrl(HttpUtil.server("https://support.melomania.example/api/v2/"))
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(IZendeskApi::class.java)
    }

    /**
     * The body becomes the ticket's first comment. The request runs on the IO scheduler and the
     * result arrives on the main thread.
     */
    fun submitTicket(body: String): Observable<ResponseBody> =
        api.createRequest(ZendeskRequest(Ticket(SUBJECT, Comment(body))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
