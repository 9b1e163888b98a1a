/*
 * Builds a Retrofit implementation of ServerApiInterface that sends and reads JSON through
 * kotlinx.serialization, with every request passing through a HeaderInterceptor. Callers create
 * the interceptor with createInterceptor, then pass it to createApi.
 */
package analytics.backend

import com.lanbelix.analytics.api.ServerApiInterface
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

internal object ApiClientFactory {

    @OptIn(ExperimentalSerializationApi::class)
    fun createApi(baseUrl: String, interceptor: HeaderInterceptor): ServerApiInterface {
        // The interceptor sits on the OkHttp client, so it runs for every call made through the
        // returned api.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

        // Retrofit rejects a base URL whose path does not end in a slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .build()

        return retrofit.create(ServerApiInterface::class.java)
    }

    fun createInterceptor(packageName: String, uuid: String) =
        HeaderInterceptor(packageName, uuid)
}
