/*
 * Represents an outcome as success with content and its origin, failure with a reason and optional
 * content, or still processing.
 */
package cz.ixlatia.domain.common

sealed class Result<out T> {
  data class Success<T>(
    val content: T?,
    val source: ResultSource,
  ) : Result<T>()

  data class Failure<T>(
    val reason: Reason,
    val message: String? = null,
    val content: T? = null,
  ) : Result<T>()

  class Processing<T> : Result<T>()

  @Suppress("UNCHECKED_CAST")
  fun <S> map(block: (T) -> S): Result<S> {
    return when (this) {
      is Success -> Success(content = content?.let(block), source)
      is Processing -> Processing()
      is Failure -> Failure(reason, message, content = content?.let(block))
    }
  }
}
