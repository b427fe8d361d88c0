package com.galvafen.melomaniaplus.zendesk

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface IZendeskApi {
    /**
     * Creates a ticket from the end user's side (Requests API), relative to the base URL.
     */
    @POST("requests.json")
    fun createRequest(@Body request: ZendeskRequest): Observable<ResponseBody>
}

/**
 * Sent as {"request": {"subject": ..., "comment": {"body": ...}}}.
 */
data class ZendeskRequest(val request: Ticket)

data class Ticket(val subject: String, val comment: Comment)

data class Comment(val body: String)
