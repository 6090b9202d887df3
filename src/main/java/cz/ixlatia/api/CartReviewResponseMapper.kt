/*
 * Converts the Result of a Retrofit RxJava call into a NetworkResult. A transport exception goes
 * to ExceptionMapper, and a 2xx response with a body becomes Success. A non-2xx response has its
 * error body parsed with the owner's errorReader. It then becomes a Message, Unauthorized,
 * Restricted or Server error, depending on the parsed error and the status code.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.cart.CartReviewDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException

class CartReviewResponseMapper(private val owner: ApiRepositoryBase) :
    (CallResult<Any>) -> NetworkResult<Any> {
    /**
     * A getter rather than a stored field, so every read uses whatever reader the owner exposes at
     * that moment.
     */
    private val reader: ObjectReader
        get() = owner.errorReader

    override fun invoke(callResult: CallResult<Any>): NetworkResult<Any> {
        // A non-null error means the call failed before any HTTP response existed, so the response
        // is never examined.
        val exception = callResult.error()
        if (exception != null) return ExceptionMapper.map(exception)

        val response = callResult.response()
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(
                httpCode = response.code(),
                content = response.body()!!,
                source = ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful && (Unit as Any) is CartReviewDto) {
            NetworkResult.Success(
                httpCode = response.code(),
                content = Unit,
                source = ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        } else if (response != null) {
            try {
                // With no error body, the literal {} is parsed, so Jackson reads an empty object
                // instead of failing on empty input. Jackson returns null only for a JSON null
                // literal, which falls back to Message with the status text. string() consumes the
                // body, so it can be read only once.
                val errorResponse =
                    reader.readValue<ErrorResponse>(response.errorBody()?.string() ?: "{}")
                        ?: return NetworkResult.Error.Message(
                            httpCode = response.code(),
                            message = response.message()
                        )
                return when (val serverError = errorResponse.error) {
                    null -> NetworkResult.Error.Message(httpCode = response.code(), message = response.message())
                    else -> when (response.code()) {
                        // Only a non-null server error reaches this split. For example, an error
                        // body on 403 gives Restricted(403, error), while the same body on 500
                        // gives Server(500, error).
                        401 -> NetworkResult.Error.Unauthorized(
                            httpCode = response.code(),
                            serverError = serverError
                        )
                        403, 503 -> NetworkResult.Error.Restricted(
                            httpCode = response.code(),
                            serverError = serverError
                        )
                        else -> NetworkResult.Error.Server(httpCode = response.code(), serverError = serverError)
                    }
                }
            } catch (e: IOException) {
                // Jackson's parse exceptions extend IOException, so a malformed error body ends
                // here as Generic, just as a failed read does.
                NetworkResult.Error.Generic(e)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

}
