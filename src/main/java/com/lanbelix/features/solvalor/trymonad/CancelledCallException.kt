/*
 * IOException that records the HTTP method and URL of a cancelled call, and prints both with the
 * cause in toString.
 */
package com.lanbelix.features.solvalor.trymonad

import java.io.IOException

internal data class CancelledCallException(
        private val method: String,
        private val url: String,
        override val cause: Throwable?
) : IOException(cause) {

    override fun toString(): String =
        "ApiCallWasCancelledException(method=$method, url=$url, cause=$cause)"
}
