/*
 * Retrofit call that looks up the given password path segment under range and returns a
 * CloseResult wrapped in Try.
 */
package com.lanbelix.features.solvalor

import com.lanbelix.features.solvalor.trymonad.Try
import network.CloseResult
import retrofit2.http.GET
import retrofit2.http.Path

interface SolvaLorPasswordApi {
    @GET("range/{password}")
    suspend fun getBreaches(
        @Path( "password") password: String
    ): Try<out CloseResult>
}
