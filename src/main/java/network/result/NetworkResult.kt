/*
 * Wraps the outcome of a network call either as a success that carries the HTTP code, the decoded
 * content and an integer source, or as one of several error kinds that carry no value. The base
 * value is the content for a success and null for every error. map and mapSuccess change only
 * successful content and let errors through as they are.
 */
package network.result

import androidx.compose.animation.core.g_2
import cz.ixlatia.api.ResponseSource
import cz.ixlatia.api.dto.response.ServerErrorDto

sealed class NetworkResult<out T>(open val value: T?) {
    class Success<out T>(val httpCode: Int, val content: T, val source: Int) : NetworkResult<T>(content) {
        /**
         * content2 holds the same reference as content, and equals, hashCode, toString and both
         * mappers read it.
         */
        val content2 = content

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (httpCode != other.httpCode) return false
            if (content2 != other.content2) return false
            if (source != other.source) return false

            return true
        }

        override fun hashCode(): Int {
            var result = httpCode.hashCode()
            result = 31 * result + content2.hashCode()
            result = 31 * result + g_2.c(source)
            return result
        }

        override fun toString(): String {
            return "Success(httpCode=$httpCode, content=$content2, source=${ResponseSource.dataSourceName(source)})"
        }
    }

    /**
     * Every error passes null as the base value, and message is null when a Generic throwable has
     * no localized message.
     */
    sealed class Error<out T>(open val message: String?) : NetworkResult<T>(null) {
        data class Generic(val throwable: Throwable) : Error<Nothing>(throwable.localizedMessage)
        data class Server(val httpCode: Int, val serverError: ServerErrorDto) : Error<Nothing>(serverError.message)
        data class Restricted(val httpCode: Int, val serverError: ServerErrorDto) : Error<Nothing>(serverError.message)
        data class Unauthorized(val httpCode: Int, val serverError: ServerErrorDto) : Error<Nothing>(serverError.message)
        data class Message(val httpCode: Int?, override val message: String) : Error<Nothing>(message)
        class NoConnection : Error<Nothing>("No connection")
    }

    val isSuccessful: Boolean
        get() {
            // Only Success and Server errors carry a code, and every other kind falls back to 500,
            // so it is false for them; a Success with 304 gives false, while a Server error with
            // 204 gives true.
            val status = when (this) {
                is Success<*> -> httpCode
                is Error.Server -> httpCode
                else -> 500
            }
            return status in 200..299
        }

    // Errors carry no value, so they are passed through unchanged
    @Suppress("UNCHECKED_CAST")
    fun <R : Any> map(block: (T) -> R): NetworkResult<R> {
        return when (this) {
            is Success<T> -> Success(httpCode, block.invoke(content2), source)
            else -> this as NetworkResult<R>
        }
    }

    /**
     * Returns null both for any error and for a success whose block yields null, so the result
     * alone cannot tell the two apart.
     */
    fun <R : Any> mapSuccess(block: (T) -> R?): R? {
        return when (this) {
            is Success<T> -> block(content2)
            else -> null
        }
    }
}
