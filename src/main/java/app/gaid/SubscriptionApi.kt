/*
 * Each public call builds a path and, for some, a JSON body, then goes through the one private
 * helper. The helper adds the app key, sends the request on OkHttp's async queue and posts every
 * outcome to the main thread. The calls differ in what a failure does: some report it and others
 * stay silent.
 */
package app.gaid

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import sdk.NetworkConfig
import java.io.IOException
import java.util.function.Consumer

/**
 * The app's own backend (NetworkConfig.baseUrl). A health check that fails calls nothing back, so
 * the next check asks again; an id the backend could not be asked about counts as not blocked.
 */
class SubscriptionApi {
    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    /** Whether the backend lists this advertising id as blocked. */
    fun track(gaid: String, callback: Consumer<Boolean>) {
        get("network?gaid=$gaid", { callback.accept(false) }) { body -> callback.accept(body.trim().toBoolean()) }
    }

    fun fetchAppHealth(callback: Consumer<AppHealthInfo>) {
        get("app_health") { body -> callback.accept(Gson().fromJson(body, AppHealthInfo::class.java)) }
    }

    /** Reports an attribution event (install postback, retention days) for the user's conversion. */
    fun trackAttribution(conversionId: String?, srvId: String?, event: String, onSuccess: Runnable, onFailure: Runnable?) {
        // A null id is sent as an empty value: a null srvId gives "...&srv_id=".
        val path = "postback?event=$event&cnv_id=${conversionId.orEmpty()}&srv_id=${srvId.orEmpty()}"
        get(path, { onFailure?.run() }) { onSuccess.run() }
    }

    /** Registers a purchased subscription; onOk runs once the backend has taken it. */
    fun registerSubscription(
        orderId: String?, productId: String, purchaseTime: Int, token: String,
        cnvId: String?, srvId: String?, onOk: Runnable
    ) {
        val body = mapOf("order_id" to orderId, "product_id" to productId, "purchase_time" to purchaseTime,
            "token" to token, "cnv_id" to cnvId, "srv_id" to srvId)
        get("subscription", post = body) { onOk.run() }
    }

    /** Reports a purchase for the user's attribution; the callback says whether the backend took it. */
    fun trackAttribution(productId: String, token: String, cnvId: String?, srvId: String?, callback: Consumer<Boolean>) {
        val body = mapOf("product_id" to productId, "token" to token, "cnv_id" to cnvId, "srv_id" to srvId)
        get("subscription_attribution", { callback.accept(false) }, body) { callback.accept(true) }
    }

    /** A GET, or a POST of [post] as JSON. */
    private fun get(path: String, onFailure: () -> Unit = {}, post: Map<String, Any?>? = null, onBody: (String) -> Unit) {
        val builder = Request.Builder()
            .url(NetworkConfig.baseUrl + path)
            .header("app-key", NetworkConfig.appKey)
        // Without a body the builder stays a GET.
        post?.let { builder.post(Gson().toJson(it).toRequestBody("application/json".toMediaType())) }
        val request = builder.build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Network errors, like non-2xx statuses, run onFailure on the main thread.
                main.post(onFailure)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response whether or not its body was read.
                response.use {
                    if (it.isSuccessful) {
                        // The body is read here on OkHttp's thread; only the callback moves to the
                        // main thread.
                        val body = it.body!!.string()
                        main.post { onBody(body) }
                    } else {
                        main.post(onFailure)
                    }
                }
            }
        })
    }
}
