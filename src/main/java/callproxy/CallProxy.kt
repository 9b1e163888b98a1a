/*
 * Subclasses supply enqueueImpl and cloneImpl, which the final enqueue and clone forward to;
 * cancellation, state, request and timeout come straight from the wrapped call.
 */
package callproxy

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A Retrofit call that hands its work to [proxy] and turns its results from In into Out. */
abstract class CallProxy<In, Out>(private val proxy: Call<In>) : Call<Out> {

    fun delegate(): Call<In> = proxy

    abstract fun enqueueImpl(callback: Callback<Out>)

    abstract fun cloneImpl(): Call<Out>

    final override fun enqueue(callback: Callback<Out>) = enqueueImpl(callback)

    final override fun clone(): Call<Out> = cloneImpl()

    /**
     * Only asynchronous use is supported: every execute call throws, so callers must use enqueue.
     */
    override fun execute(): Response<Out> = throw UnsupportedOperationException("only enqueue")

    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun cancel() = proxy.cancel()

    override fun isCanceled(): Boolean = proxy.isCanceled

    override fun request(): Request = proxy.request()

    override fun timeout(): Timeout = proxy.timeout()
}
