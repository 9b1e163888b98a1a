/*
 * An IOException over a cause, keeping method and url private and unexposed.
 */
package com.lanbelix.features.solvalor.trymonad

import java.io.IOException

internal data class ApiCallIOException internal constructor(
  private val method: String,
  private val url: String,
  override val cause: Throwable?
): IOException(cause)
