/*
 * Converts a Retrofit RxJava2 Result for the first delivery call into a NetworkResult. It tries,
 * in order, a mapped transport error, Success for a 2xx response with a body, a handling path for
 * a 2xx without a body, and finally an HTTP failure whose status code picks the Error subtype.
 * Failed bodies are parsed with the error reader of the TimeSlotService. An IOException raised
 * while reading a failed body is wrapped in Failure.Generic rather than passed to ExceptionMapper.
 */
package cz.ixlatia.api

import mapper.ExceptionMapper
import network.result.NetworkResult.Error as Failure
import network.result.NetworkResult.Success
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.FirstDelivery
import exceptions.EmptyResponseException
import java.io.IOException

/**
 * The TimeSlotService is used only for its errorReader.
 */
class FirstDeliveryResponseMapper(private val repository: TimeSlotService) :
    (retrofit2.adapter.rxjava2.Result<Any>) -> network.result.NetworkResult<Any> {
    override fun invoke(result: retrofit2.adapter.rxjava2.Result<Any>): network.result.NetworkResult<Any> {
        // The error reader is fetched on every call, even when the result turns out to be a
        // success.
        return result.let { result ->
            val reader = repository.errorReader
            // A non-null throwable means no response exists to inspect, so it is mapped and
            // returned at once.
            result.error().let { throwable ->
                if (throwable != null) {
                    ExceptionMapper.map(throwable)
                } else {
                    // takeIf keeps the response only when it is 2xx with a body; every other case,
                    // a null response included, falls to the elvis branch.
                    result.response().let { response ->
                        response?.takeIf { response.isSuccessful && response.body() != null }
                            ?.let {
                                // The body is unwrapped with !!, which the takeIf check just above
                                // makes non-null.
                                Success(
                                    response.code(),
                                    response.body()!!,
                                    ResponseSource.resolveSource(response.raw())
                                )
                            }
                            ?: if (response?.isSuccessful == true) {
                                // An empty body is only accepted when the expected body type is Unit
                                (Unit as? FirstDelivery)
                                    ?.let {
                                        // Reached only when the cast succeeds; the cast value is
                                        // used as the body.
                                        Success(
                                            response.code(),
                                            it,
                                            ResponseSource.resolveSource(response.raw())
                                        )
                                    }
                                    ?: run {
                                        // A 2xx with no body and a failed cast is returned as this
                                        // Generic error.
                                        Failure.Generic(
                                            EmptyResponseException(
                                                "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                                            )
                                        )
                                    }
                            } else {
                                // At this point the response is non-2xx or missing entirely.
                                if (response != null) {
                                    try {
                                        // Reading the error body consumes it, and "{}" is parsed
                                        // when none exists; a null parse or null error field drops
                                        // through to Failure.Message.
                                        reader.readValue<ErrorResponse>(
                                            response.errorBody()?.string() ?: "{}"
                                        )
                                            ?.error
                                            ?.let { error ->
                                                when (response.code()) {
                                                    // Worked example: 401 with a parsed error gives
                                                    // Unauthorized(401, error); 403 and 503 give
                                                    // Restricted; 404 or 500 give Server.
                                                    401 -> Failure.Unauthorized(
                                                        response.code(),
                                                        error
                                                    )
                                                    403, 503 -> Failure.Restricted(
                                                        response.code(),
                                                        error
                                                    )
                                                    else -> Failure.Server(
                                                        response.code(),
                                                        error
                                                    )
                                                }
                                            }
                                            ?: run {
                                                // The HTTP reason phrase is used when the body
                                                // carried no parsable error.
                                                Failure.Message(
                                                    response.code(),
                                                    response.message()
                                                )
                                            }
                                    } catch (e: IOException) {
                                        // A read or parse IOException is wrapped directly, not
                                        // sent through ExceptionMapper.
                                        Failure.Generic(e)
                                    }
                                } else {
                                    // Reached when the Result contains neither an error nor a
                                    // response.
                                    Failure.Generic(
                                        IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                                    )
                                }
                            }
                    }
                }
            }
        }
    }
}
