/*
 * Turns the Retrofit RxJava Result of the configuration call into a NetworkResult. Call exceptions
 * go through ExceptionMapper, and a 2xx response with a body becomes Success. A non-2xx response
 * is decoded from its error body with the owning service's errorReader. It then becomes Message,
 * Unauthorized, Restricted or Server, depending on the error value and the status code.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.sezamo.SezamoConfigDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException

class SezamoConfigResponseMapper(private val owner: IxlatiaService) :
    (CallResult<Any>) -> NetworkResult<Any> {
    /**
     * A getter through the owner rather than a stored copy, so each parse uses the reader the
     * owner exposes at that moment.
     */
    private val reader: ObjectReader
        get() = owner.errorReader

    override fun invoke(callResult: CallResult<Any>): NetworkResult<Any> {
        // A non-null error means the request failed before a response existed, so only
        // ExceptionMapper decides the result.
        val exception = callResult.error()
        if (exception != null) return ExceptionMapper.map(exception)

        val response = callResult.response()
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(
                httpCode = response.code(),
                content = response.body()!!,
                source = ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful && (Unit as Any) is SezamoConfigDto) {
            NetworkResult.Success(
                httpCode = response.code(),
                content = Unit,
                source = ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        } else if (response != null) {
            try {
                // A null error body is replaced by {}, so Jackson returns an empty object instead
                // of failing on empty input. Only a JSON null literal gives null, which becomes
                // Message with the HTTP status text. string() consumes the body, so it can be read
                // just once.
                val errorResponse =
                    reader.readValue<ErrorResponse>(response.errorBody()?.string() ?: "{}")
                        ?: return NetworkResult.Error.Message(
                            httpCode = response.code(),
                            message = response.message()
                        )
                return when (val serverError = errorResponse.error) {
                    null -> NetworkResult.Error.Message(httpCode = response.code(), message = response.message())
                    else -> when (response.code()) {
                        // Only non-null server errors reach this. For example, 401 maps to
                        // Unauthorized, 403 and 503 map to Restricted, and any other code such as
                        // 400 maps to Server.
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
                // Jackson's parse failures are IOExceptions, so a malformed body returns Generic
                // here, just as a failed read of the body does.
                NetworkResult.Error.Generic(e)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

}
