/*
 * Turns a Retrofit RxJava2 Result into a NetworkResult by checking cases in a fixed order: a
 * transport throwable, a successful response with a body, a successful response without one, an
 * error response whose body is parsed for an error payload, and finally a Result with neither a
 * throwable nor a response. The error-body reader comes from the owning DestinationService.
 */
package cz.ixlatia.api

import network.result.NetworkResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.destinations.DestinationResponseDto
import mapper.ExceptionMapper
import retrofit2.adapter.rxjava2.Result as CallResult
import java.io.IOException

class DestinationResponseConverter(
    private val owner: DestinationService
) : (CallResult<*>) -> Any? {

    override fun invoke(callResult: CallResult<*>): Any? {
        // Taken from the owner on each call, but only the error-response branch uses it.
        val errorReader = owner.errorReader

        // Check throwable first
        val throwable = callResult.error()
        if (throwable != null) {
            // A throwable takes priority even if a response is also present, and whatever
            // ExceptionMapper returns is passed through unchanged.
            return ExceptionMapper.map(throwable)
        }

        // Handle successful response with body
        val response = callResult.response()
        // The null check on body() here is what keeps the !! on the next line from throwing.
        if (response != null && response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            val source = ResponseSource.resolveSource(response.raw())
            return NetworkResult.Success(response.code(), body, source)
        }

        // Handle successful response without body
        if (response != null && response.isSuccessful) {
            val unit: Any = Unit
            return if (unit is DestinationResponseDto) {
                @Suppress("UNCHECKED_CAST")
                val source = ResponseSource.resolveSource(response.raw())
                NetworkResult.Success(response.code(), unit, source)
            } else {
                NetworkResult.Error.Generic(
                    kotlin.KotlinNullPointerException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. " +
                                "In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        }

        // Handle error responses
        if (response != null) {
            return try {
                val errorBody = response.errorBody()?.string()
                // A missing error body is replaced by "{}", so the reader always receives JSON
                // text.
                val errorResponse: ErrorResponse? = errorReader.readValue(errorBody ?: "{}")

                val error = errorResponse?.error
                if (error != null) {
                    // The status picks the error kind: 401 gives Unauthorized, 403 and 503 give
                    // Restricted, and any other code, such as 404 or 500, gives Server. This
                    // return leaves the method directly instead of yielding the try's value.
                    return when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(
                            response.code(),
                            error
                        )
                        403, 503 -> NetworkResult.Error.Restricted(
                            response.code(),
                            error
                        )
                        else -> NetworkResult.Error.Server(
                            response.code(),
                            error
                        )
                    }
                } else {
                    // Without a parsed error payload, only the status code and the HTTP reason
                    // phrase are kept.
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                // Only IOExceptions raised while reading or parsing the error body are caught
                // here; any other exception propagates to the caller.
                NetworkResult.Error.Generic(e)
            }
        } else {
            // IO call with no server response or exception
            return NetworkResult.Error.Generic(
                IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
    }
}
