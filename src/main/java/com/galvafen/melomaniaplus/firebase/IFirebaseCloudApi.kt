/*
 * Declares the saveRating POST call, which sends a SaveRating as the JSON body and emits the raw
 * response body.
 */
package com.galvafen.melomaniaplus.firebase

import com.galvafen.melomaniaplus.firebase.model.SaveRating
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface IFirebaseCloudApi {
    @POST("/saveRating")
    fun saveRating(@Body saveRating: SaveRating): Observable<ResponseBody>
}
