/*
 * An OkHttp interceptor that stamps each outgoing request before passing it on. It adds the
 * current time in seconds, a fixed sid, the client id and the package name.
 */
package analytics.backend

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

// Adds the time, session and client identification headers to every request.
class HeaderInterceptor(packageName: String, uuid: String) : Interceptor {

    private val clientApp = packageName

    private val clientId = uuid
    override fun intercept(chain: Interceptor.Chain): Response {
        // Seconds since the epoch as Int; for example, 1700000000500 ms becomes 1700000000.
        val time = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
        // header() replaces any existing value with the same name.
        val newRequest = chain.request().newBuilder()
            .header("time", time.toString())
            .header("sid", "YOUR_SID")
            .header("client-id", clientId)
            .header("client-app", clientApp)
            .build()
        // The rewritten request goes on down the chain, and its response is returned unchanged.
        return chain.proceed(newRequest)
    }
}
