/*
 * Adapts a Retrofit call so every outcome reaches the caller's onResponse as a Try, never through
 * onFailure. enqueueImpl gives the inner call a CallbackDelegate, which converts each response or
 * throwable with the companion helpers. Non-2xx statuses become an HttpException failure,
 * IOExceptions are logged and become NetworkException, and any other throwable becomes
 * UnexpectedException.
 */
package com.lanbelix.features.solvalor.trymonad

import callproxy.CallProxy
import retrofit2.Call as HttpCall
import retrofit2.Callback as HttpCallback
import timber.log.Timber

import retrofit2.Response

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException

class ResultCall<T> (
    proxy: HttpCall<T>
) : CallProxy<T, Try<T>>(proxy) {

    override fun enqueueImpl(callback: HttpCallback<Try<T>>) {
        // Passing this wrapper lets the delegate report it, not the inner call, to the caller.
        delegate().enqueue(CallbackDelegate(this, callback))
    }

    override fun cloneImpl(): ResultCall<T> {
        // Wraps the clone again so a retried copy keeps delivering Try results.
        return ResultCall(delegate().clone())
    }

    // Always reports through onResponse; failures arrive wrapped as Try.Failure.
    private class CallbackDelegate<T> (
        private val proxy: ResultCall<T>,
        private val callback: HttpCallback<Try<T>>
    ) : HttpCallback<T> {

        override fun onFailure(call: HttpCall<T>, error: Throwable) {
            callback.onResponse(proxy, errorToResult(call, error))
        }

        override fun onResponse(call: HttpCall<T>, response: Response<T>) {
            callback.onResponse(proxy, parseResponse(call, response))
        }
    }

    companion object ResultFactory {
        private fun <T> parseResponse(call: HttpCall<T>, response: Response<T>): Response<Try<T>> {
            // isSuccessful means a 2xx code; for example a 404 yields
            // Try.Failure(HttpException(404, message)).
            val nph = if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                val body: T = response.body() as T
                Try.Success(body)
            } else {
                val httpError = SolvaLorException.HttpException(response.code(), response.message())
                Try.Failure(httpError)
            }

            // The outer Response is always successful; the real outcome lives in the Try.
            return Response.success(nph)
        }

        private fun <T> errorToResult(call: HttpCall<T>, error: Throwable): Response<Try<T>> {
            val nph = when (error) {
                is IOException -> {
                    val request = call.request()
                    val method = request.method
                    val url = request.url.toString()
                    // Cancellation is checked before the exception type, so a cancelled call is
                    // never logged as a DNS or timeout error.
                    if (call.isCanceled()) {
                        val cancelled = CancelledCallException(method = method, url = url, cause = error)
                        // The comparison ignores case, so cancelled GETs log as warnings and other
                        // methods as errors.
                        if (request.method.equals("get", true)) {
                            Timber.w(cancelled, "Network call error")
                        } else {
                            Timber.e(cancelled, "Network call error")
                        }
                    } else if (error is UnknownHostException) {
                        val dnsLookup = ApiCallDnsUnresolvedException(method = method, url = url, cause = error)
                        Timber.e(dnsLookup, "Network call error")
                    } else if (error is InterruptedIOException || error is ConnectException) {
                        val timeout = ApiCallTimeoutException(method = method, url = url, cause = error)
                        Timber.e(timeout, "Network call error")
                    } else {
                        val io = ApiCallIOException(method = method, url = url, cause = error)
                        Timber.e(io, "Network call error")
                    }

                    // Every IO branch returns the same NetworkException around the original error;
                    // the classified exceptions above only feed the log.
                    SolvaLorException.NetworkException(error)
                }
                else -> {
                    Timber.e(error, "Unexpected network call error")
                    SolvaLorException.UnexpectedException(error)
                }
            }

            return Response.success(Try.Failure(nph))
        }
    }
}
