/*
 * Sealed unchecked failures whose message is copied from their cause's message.
 */
package com.lanbelix.features.solvalor.trymonad

import java.io.IOException

internal sealed class SolvaLorException(
  cause: Throwable?,
) : RuntimeException(cause?.message, cause) {

  class UnexpectedException(
    cause: Throwable,
  ) : SolvaLorException(cause)

  class NetworkException(
    cause: IOException,
  ) : SolvaLorException(cause)

  /**
   * Passes no cause, so its message is null; httpCode and errorMessage stay private.
   */
  class HttpException(
    private val httpCode: Int,
    private val errorMessage: String,
  ) : SolvaLorException(null)
}
