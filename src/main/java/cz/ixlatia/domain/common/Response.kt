/*
 * Represents a finished call outcome. Success always holds non-optional data plus its origin,
 * while Error holds only an ErrorSource, message and type and no data.
 */
package cz.ixlatia.domain.common

sealed class Response<out T> {

    enum class ResponseSource {
        REMOTE, CACHE, UNDEFINED
    }

    data class Error<out T>(
        val source: ErrorSource,
        val message: String? = null,
        val type: String? = null
    ) : Response<T>()

    data class Success<out T>(
        val data: T,
        val source: ResponseSource
    ) : Response<T>() {
        constructor(data: T) : this(data, ResponseSource.UNDEFINED)
    }

    inline fun <S : Any?> peek(block: T.() -> S?): S? {
        // Returns null for Error, and also when block itself returns null.
        return if (this is Success) data.block() else null
    }

    fun peek(): T? = if (this is Success) data else null

    /**
     * Success keeps its ResponseSource. Error is rebuilt under the new type parameter without
     * running block.
     */
    fun <S> map(block: T.() -> S?): Response<S?> {
        return when (this) {
            is Success -> Success(data = data.block(), source = source)
            is Error -> Error(source = source, message = message, type = type)
        }
    }
}
