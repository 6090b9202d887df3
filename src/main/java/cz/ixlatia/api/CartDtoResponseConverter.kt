/*
 * Converts an RxJava-adapted Retrofit call result into a NetworkResult, and is used as a plain
 * function value. invoke tests the result in a fixed order: transport error, then a 2xx response
 * with a body, then a 2xx response without a body, then any other response, and finally a result
 * holding neither. Error bodies are parsed with the errorReader of the CartService passed in.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.cart.CartDto
import java.io.IOException
import mapper.ExceptionMapper
import network.result.NetworkResult

class CartDtoResponseConverter(
    repository: CartService
) : (CallResult<Any?>) -> NetworkResult<Any?> {
    /**
     * This compiles only because CartService is a subtype of ApiRepositoryBase, and errorReader is
     * the only member read from it.
     */
    internal val repository: ApiRepositoryBase = repository

    override fun invoke(result: CallResult<Any?>): NetworkResult<Any?> {
        val errorReader = repository.errorReader
        when {
            // This branch comes first because Retrofit's Result holds a Throwable instead of a
            // response when the call failed before any HTTP reply arrived.
            result.error() != null -> {
                val t: Throwable = result.error()!!
                return ExceptionMapper.map(t)
            }
            result.response()?.body() != null && result.response()!!.isSuccessful -> {
                return NetworkResult.Success<Any?>(
                    result.response()!!.code(),
                    result.response()!!.body(),
                    ResponseSource.resolveSource(
                        result.response()!!.raw()
                    )
                )
            }
            // This branch is reached for a 2xx response whose body is null. It gives Success only
            // if Unit is an instance of CartDto. Otherwise it gives a Generic error that wraps a
            // KotlinNullPointerException.
            result.response()?.isSuccessful == true -> {
                // the API was successful but no body was sent,
                // first lets try to resolve it by creating Unit type instance (that could be success for Unit type
                val responseLess: Any? = Unit
                return if (responseLess is CartDto) {
                    NetworkResult.Success<Any?>(
                        result.response()!!.code(),
                        responseLess,
                        ResponseSource.resolveSource(result.response()!!.raw())
                    )
                } else {
                    NetworkResult.Error.Generic(
                        kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                    )
                }
            }
            result.response() != null -> {
                try {
                    // A missing error body becomes an empty JSON object, so the reader still gets
                    // input. Calling string() consumes the body and may throw the IOException
                    // caught below.
                    val string = result.response()!!.errorBody()?.string() ?: "{}"
                    val errorResponse: ErrorResponse? = errorReader.readValue<ErrorResponse>(string)
                    val apiError = errorResponse?.error
                    if (apiError != null) {
                        // For example, 401 maps to Unauthorized, 403 or 503 map to Restricted, and
                        // 404 or 500 fall through to Server.
                        return when (result.response()!!.code()) {
                            401 -> NetworkResult.Error.Unauthorized(result.response()!!.code(), apiError)
                            403, 503 -> NetworkResult.Error.Restricted(result.response()!!.code(), apiError)
                            else -> NetworkResult.Error.Server(result.response()!!.code(), apiError)
                        }
                    } else {
                        return NetworkResult.Error.Message(result.response()!!.code(), result.response()!!.message())
                    }
                } catch (ioException: IOException) {
                    return NetworkResult.Error.Generic(ioException)
                }
            }
            else -> {
                return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
