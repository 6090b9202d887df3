/*
 * Maps the Retrofit RxJava Result of the seller footer call to a NetworkResult. Exceptions go to
 * ExceptionMapper, and a successful response with a body becomes Success. Failed responses have
 * their error body parsed by the catalog owner's errorReader. They are then split into Message,
 * Unauthorized, Restricted or Server by the parsed error value and the HTTP status.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.category.components.SellerFooterDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException

class SellerFooterResponseMapper(private val owner: CatalogApi) :
    (CallResult<Any>) -> NetworkResult<Any> {
    /**
     * Evaluated on every access through the owner, never cached, so a reader swapped on the owner
     * takes effect immediately.
     */
    private val reader: ObjectReader
        get() = owner.errorReader

    override fun invoke(callResult: CallResult<Any>): NetworkResult<Any> {
        // A non-null error means the call never produced an HTTP response, so ExceptionMapper
        // decides the result and the response is left unread.
        val exception = callResult.error()
        if (exception != null) return ExceptionMapper.map(exception)

        val response = callResult.response()
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(
                httpCode = response.code(),
                content = response.body()!!,
                source = ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful && (Unit as Any) is SellerFooterDto) {
            NetworkResult.Success(
                httpCode = response.code(),
                content = Unit,
                source = ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        } else if (response != null) {
            try {
                // When the error body is absent, {} is parsed instead, so Jackson returns an empty
                // object rather than failing on empty input. Only a JSON null literal makes
                // Jackson return null, and that becomes Message with the status text. string()
                // consumes the body, so it can be read only once.
                val errorResponse =
                    reader.readValue<ErrorResponse>(response.errorBody()?.string() ?: "{}")
                        ?: return NetworkResult.Error.Message(
                            httpCode = response.code(),
                            message = response.message()
                        )
                return when (val serverError = errorResponse.error) {
                    null -> NetworkResult.Error.Message(httpCode = response.code(), message = response.message())
                    else -> when (response.code()) {
                        // Only bodies with a non-null error get here. For example, 503 gives
                        // Restricted(503, error), and 422 with the same body gives Server(422,
                        // error).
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
                // Because Jackson's parse exceptions extend IOException, both unreadable and
                // malformed error bodies become Generic here.
                NetworkResult.Error.Generic(e)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

}
