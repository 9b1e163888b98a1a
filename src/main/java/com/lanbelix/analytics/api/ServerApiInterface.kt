/*
 * Retrofit contract that posts a batch of app events as the request body to the server's events
 * endpoint.
 */
package com.lanbelix.analytics.api

import analytics.backend.EventsResponse
import app.analytics.events.AppEventList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ServerApiInterface {

    @POST("events")
    suspend fun postEvents(@Body events: AppEventList): Response<EventsResponse?>
}
