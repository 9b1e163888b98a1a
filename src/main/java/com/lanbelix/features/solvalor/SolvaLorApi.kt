/*
 * Retrofit call that fetches untruncated breach details for an account, sends the package name in
 * a header and returns a Try.
 */
package com.lanbelix.features.solvalor

import com.lanbelix.features.solvalor.trymonad.Try
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SolvaLorApi {
    @GET("breachedaccount/{account}?truncateResponse=false")
    suspend fun getBreaches(
        @Header("API-CLIENT-APP") packageName: String,
        @Path(value = "account") account: String
    ): Try<out List<Breach>>
}
