package app.valbetec

import Disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Awaits for [TaskFactory.ResultObserver] callback in non-blocking way without blocking the thread.
 *
 * In case of cancellation of the suspended coroutine,
 * this function disposes the [Disposable] received in onSubscribe.
 */
suspend fun <T> TaskFactory.EventRequest<T>.await() = suspendCancellableCoroutine<T> { cont ->
    subscribe(object : TaskFactory.ResultObserver<T> {
        // Registering disposal here ends the subscription if the coroutine is cancelled, and a
        // later onSuccess or onError is then ignored by the continuation.
        override fun onSubscribe(d: Disposable) {
            cont.disposeOnCancellation(d)
        }

        override fun onError(error: Throwable) {
            cont.resumeWithException(error)
        }

        override fun onSuccess(t: T) {
            cont.resume(t)
        }

    })
}

fun CancellableContinuation<*>.disposeOnCancellation(d: Disposable) {
    invokeOnCancellation { d.dispose() }
}
