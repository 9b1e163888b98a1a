package analytics.backend

import android.util.Log
import app.analytics.events.AppEventList
import com.google.firebase.crashlytics.FirebaseCrashlytics

class BackendInteraction(baseUrl: String, packageName: String, uuid: String) {
    private val api = ApiClientFactory.createApi(
        baseUrl,
        ApiClientFactory.createInterceptor(packageName, uuid)
    )

    suspend fun postEventsToServer(
        eventsData: AppEventList
    ): Result<AttributionRequest> {
        val request = api.postEvents(eventsData)
        return if (request.isSuccessful) {
            Log.d("ServerResponse", "Response: ${request.body().toString()}")
            Log.d("ServerResponse", "Response code: ${request.code()}")
            // A successful response with an empty body is a failure.
            request.body()?.let { Result.success(it) }
                ?: Result.failure(IllegalStateException("Empty body"))
        } else {
            // Only the status code goes to Crashlytics; the body stays in the local log.
            FirebaseCrashlytics.getInstance()
                .log("Acme tracking. Error code: ${request.code()}.")
            Log.d("ServerResponse", "Response: ${request.errorBody().toString()}")
            Log.d("ServerResponse", "Response code: ${request.code()}")
            // The failure carries the HTTP status message.
            Result.failure(IllegalStateException(request.message()))
        }
    }
}
