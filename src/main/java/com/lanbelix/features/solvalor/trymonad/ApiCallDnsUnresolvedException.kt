/*
 * Wraps a cause as an IOException; data-class equality compares method, url and cause.
 */
package com.lanbelix.features.solvalor.trymonad

import java.io.IOException

internal data class ApiCallDnsUnresolvedException internal constructor(
  private val method: String,
  private val url: String,
  override val cause: Throwable?
): IOException(cause)
