/*
 * Holds either a value or a thrown error; toString labels the case, e.g. Success[value=3].
 */
package com.lanbelix.features.solvalor.trymonad

sealed class Try<out T> {

  data class Success<out T>(val value: T): Try<T>()
  data class Failure(val error: Throwable): Try<Nothing>()

  override fun toString(): String = when (this) {
    is Success -> "Success[value=$value]"
    is Failure -> "Failure[error=$error]"
  }
}
