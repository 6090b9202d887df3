/*
 * Turns a Retrofit RxJava Result for the same-brand products call into a NetworkResult. A thrown
 * exception goes through ExceptionMapper, and a 2xx response with a body becomes Success. A
 * non-2xx response has its error body read with the owning service's errorReader. It then becomes
 * Message, Unauthorized, Restricted or Server, depending on the parsed error and the status.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.product.SameBrandProductsDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException

class SameBrandProductsResponseMapper(private val owner: ProductService) :
    (CallResult<*>) -> NetworkResult<Any> {
    /**
     * Looked up through the owner on each access instead of being stored, so the mapper follows
     * whatever reader the owner currently exposes.
     */
    private val reader: ObjectReader
        get() = owner.errorReader

    override fun invoke(callResult: CallResult<*>): NetworkResult<Any> {
        // Result holds either an error or a response. A non-null error means no HTTP exchange
        // completed, so the method returns at once.
        val exception = callResult.error()
        if (exception != null) return ExceptionMapper.map(exception)

        val response = callResult.response()
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(
                httpCode = response.code(),
                content = response.body()!!,
                source = ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful && (Unit as Any) is SameBrandProductsDto) {
            NetworkResult.Success(
                httpCode = response.code(),
                content = Unit,
                source = ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        } else if (response != null) {
            try {
                // A missing error body is replaced by {}, so Jackson parses an empty object rather
                // than failing on empty input. A null result comes only from a JSON null literal
                // and falls back to Message with the status text. string() consumes the body, so
                // it can be read once.
                val errorResponse =
                    reader.readValue<ErrorResponse>(response.errorBody()?.string() ?: "{}")
                        ?: return NetworkResult.Error.Message(
                            httpCode = response.code(),
                            message = response.message()
                        )
                return when (val serverError = errorResponse.error) {
                    null -> NetworkResult.Error.Message(httpCode = response.code(), message = response.message())
                    else -> when (response.code()) {
                        // Reached only with a non-null server error. For example, 401 gives
                        // Unauthorized(401, error), while 404 with the same body falls to
                        // Server(404, error).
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
                // Jackson's parsing exceptions subclass IOException, so malformed JSON ends here
                // as Generic, the same as a failed body read.
                NetworkResult.Error.Generic(e)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

}
