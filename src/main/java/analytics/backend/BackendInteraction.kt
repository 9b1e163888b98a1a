/*
 * Sends a batch of app events to the server and turns the HTTP outcome into a Result. The api
 * client is built once per instance, with headers taken from the package name and uuid.
 */
package analytics.backend

import android.util.Log
import app.analytics.events.AppEventList
import com.google.firebase.crashlytics.FirebaseCrashlytics

class BackendInteraction(baseUrl: String, packageName: String, uuid: String) {
    private val api = ApiClientFactory.createApi(
        baseUrl,
        ApiClientFactory.createInterceptor(packageName, uuid)
    )

    /**
     * Non-2xx codes and 2xx responses with no body both become failures. Exceptions thrown by
     * postEvents are not caught here and reach the caller.
     */
    suspend fun postEventsToServer(
        eventsData: AppEventList
    ): Result<EventsResponse> {
        val response = api.postEvents(eventsData)
        // isSuccessful is true only for codes 200 to 299.
        return if (response.isSuccessful) {
            Log.d("ServerResponse", "Response: ${response.body().toString()}")
            Log.d("ServerResponse", "Response code: ${response.code()}")
            // A successful response with an empty body is a failure.
            response.body()?.let { Result.success(it) }
                ?: Result.failure(IllegalStateException("Empty body"))
        } else {
            // Only the status code goes to Crashlytics; the error body is logged locally.
            FirebaseCrashlytics.getInstance()
                .log("Acme tracking. Error code: ${response.code()}.")
            Log.d("ServerResponse", "Response: ${response.errorBody().toString()}")
            Log.d("ServerResponse", "Response code: ${response.code()}")
            // message() is the HTTP reason phrase and can be empty, for example over HTTP/2.
            Result.failure(IllegalStateException(response.message()))
        }
    }
}
