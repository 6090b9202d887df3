package cz.ixlatia.api

import calls.CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.address.AutoCompleteAddressDetailDto
import failure.ExceptionMapper
import network.ApiResponse
import java.io.IOException

/**
 * Converts a CallResult into an ApiResponse. The order of the when branches decides the outcome: a
 * transport error is checked before any response.
 */
class AutoCompleteAddressResponseMapper(destinationService: DestinationService) : (Any?) -> Any? {
    private val repository: ApiRepositoryBase = destinationService

    override fun invoke(value: Any?): Any? {
        // Passing anything but a CallResult throws ClassCastException instead of yielding a
        // failure.
        val callResult = value as CallResult
        val errorReader = repository.errorReader
        val throwable = callResult.error
        val response = callResult.response

        return when {
            throwable != null -> {
                ExceptionMapper.mapThrowableToFailure(throwable)
            }
            response != null && response.isSuccessful && response.body() != null -> {
                ApiResponse.Success(
                    response.code(),
                    response.body()!!,
                    ResponseSource.resolveSource(response.raw())
                )
            }
            response != null && response.isSuccessful -> {
                // An empty body is only accepted when Unit is the expected body type
                val body: Any = Unit
                // Here body is Unit, so a 2xx response that has no body is reported as
                // ExceptionFailure.
                if (body is AutoCompleteAddressDetailDto) {
                    ApiResponse.Success(
                        response.code(),
                        body,
                        ResponseSource.resolveSource(response.raw())
                    )
                } else {
                    val exception =
                        kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                    ApiResponse.Failure.ExceptionFailure(exception)
                }
            }
            response != null -> {
                try {
                    val errorBody = response.errorBody()?.string()
                    // A missing error body falls back to "{}", which leaves error null and
                    // produces HttpFailure with the status code and message.
                    val errorResponse = errorReader.readValue<ErrorResponse?>(errorBody ?: "{}")
                    val error = errorResponse?.error
                    if (error != null) {
                        val code = response.code()
                        when (code) {
                            401 -> ApiResponse.Failure.UnauthorizedFailure(code, error)
                            // 503 is grouped with 403 as ForbiddenError. Any other status with a
                            // parsed error, e.g. 500, becomes ServerErrorFailure.
                            403, 503 -> ApiResponse.Failure.ForbiddenError(code, error)
                            else -> ApiResponse.Failure.ServerErrorFailure(code, error)
                        }
                    } else {
                        ApiResponse.Failure.HttpFailure(response.code(), response.message())
                    }
                } catch (e: IOException) {
                    // Only IOException is caught. Other exceptions raised while reading the error
                    // body propagate.
                    ApiResponse.Failure.ExceptionFailure(e)
                }
            }
            else -> {
                // The CallResult carries neither an error nor a response.
                val exception = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                ApiResponse.Failure.ExceptionFailure(exception)
            }
        }
    }
}
