/*
 * Wraps a cause as an IOException; method and url are kept but private.
 */
package com.lanbelix.features.solvalor.trymonad

import java.io.IOException

internal data class ApiCallTimeoutException internal constructor(
  private val method: String,
  private val url: String,
  override val cause: Throwable?
): IOException(cause)
