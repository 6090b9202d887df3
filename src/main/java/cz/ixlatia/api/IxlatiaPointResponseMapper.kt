/*
 * Turns the Result of a DestinationService call returning IxlatiaPointResponseDto into a
 * NetworkResult. A carried throwable is delegated to ExceptionMapper. A 2xx response becomes
 * Success with its body, code and resolved source. A non-2xx response is classified by status code
 * after its error body is parsed. The DestinationService supplies the ObjectReader used for that
 * parsing and is the instance's only state.
 */
package cz.ixlatia.api

import network.result.NetworkResult
import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.address.IxlatiaPointResponseDto
import mapper.ExceptionMapper
import java.io.IOException
import retrofit2.adapter.rxjava2.Result as CallResult

/**
 * Converts a IxlatiaPointResponseDto call into ApiResponse using the same branch order as the other
 * mappers, so behaviour stays uniform across endpoints.
 */
class IxlatiaPointResponseMapper(
    private val destinationService: DestinationService,
) : (CallResult<IxlatiaPointResponseDto>) -> NetworkResult<IxlatiaPointResponseDto> {
    override fun invoke(callResult: CallResult<IxlatiaPointResponseDto>): NetworkResult<IxlatiaPointResponseDto> {
        // This reader is needed only when the response is unsuccessful.
        val errorReader: ObjectReader = destinationService.errorReader
        val throwable = callResult.error()
        val response = callResult.response()
        return when {
            throwable != null -> {
                // The error is checked before the response, so a Result carrying both is treated
                // as a failure.
                ExceptionMapper.map(throwable)
            }

            // isSuccessful covers codes 200 to 299, and this branch also requires a non-null body.
            response != null && response.isSuccessful && response.body() != null -> {
                val source = ResponseSource.resolveSource(response.raw())
                NetworkResult.Success(
                    httpCode = response.code(),
                    content = response.body()!!,
                    source = source
                )
            }

            response != null && response.isSuccessful -> {
                // An empty body is only acceptable when the expected body type is Unit.
                if ((Unit as Any) is IxlatiaPointResponseDto) {
                    NetworkResult.Success(
                        httpCode = response.code(),
                        content = Unit as IxlatiaPointResponseDto,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                } else {
                    // The caller receives a Generic error here, with the explanatory message
                    // inside a KotlinNullPointerException.
                    NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }

            response != null -> {
                try {
                    // string() consumes the error body stream, and a read failure surfaces as an
                    // IOException caught below.
                    val errorBody = response.errorBody()?.string()
                    // The fallback "{}" lets a response without an error body still be parsed.
                    val errorResponse = errorReader.readValue<ErrorResponse?>(errorBody ?: "{}")
                    val error: ServerErrorDto? = errorResponse?.error
                    // A null ErrorResponse or a null error field both end in the Message branch.
                    if (error != null) {
                        when (response.code()) {
                            401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                            // 403 and 503 share the Restricted result, and 401 alone maps to
                            // Unauthorized.
                            403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                            else -> NetworkResult.Error.Server(response.code(), error)
                        }
                    } else {
                        // For example, a 404 whose body holds no parsable error object becomes
                        // Message with code 404 and the response's status text.
                        NetworkResult.Error.Message(response.code(), response.message())
                    }
                } catch (e: IOException) {
                    NetworkResult.Error.Generic(e)
                }
            }

            else -> {
                // Neither a throwable nor a response was present, so an IllegalArgumentException
                // is wrapped.
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
