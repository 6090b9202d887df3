package cz.ixlatia.api.premium

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.ResponseSource
import logging.Logger
import network.result.NetworkResult
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Maps the cancel call's CallResult to a NetworkResult. The branch order matters: a transport error wins
 * over any response, and a success with a body wins over an empty one.
 */
class PremiumCancelResponseMapper(
    private val service: PremiumApiService,
) : (CallResult<ErrorResponse>) -> NetworkResult<ErrorResponse> {

    override fun invoke(callResult: CallResult<ErrorResponse>): NetworkResult<ErrorResponse> {
        val objectReader = service.errorReader
        return when {
            // I/O exception
            callResult.error() != null -> {
                // Only network failures are logged here; HTTP error statuses are not.
                Logger.e(callResult.error()!!)
                NetworkResult.Error.Generic(callResult.error()!!)
            }

            // Successful response
            callResult.response()?.isSuccessful == true && callResult.response()?.body() != null -> {
                NetworkResult.Success(
                    content = callResult.response()!!.body()!!,
                    httpCode = callResult.response()!!.code(),
                    source = ResponseSource.resolveSource(callResult.response()!!.raw()),
                )
            }

            // Successful response with empty body, only convertible when the expected type is Unit
            callResult.response()?.isSuccessful == true -> {
                val unit: Any = Unit
                // This succeeds only if Unit is itself an ErrorResponse. Otherwise an empty
                // successful body becomes a Generic error.
                if (unit is ErrorResponse) {
                    NetworkResult.Success(
                        content = unit,
                        httpCode = callResult.response()!!.code(),
                        source = ResponseSource.resolveSource(callResult.response()!!.raw()),
                    )
                } else {
                    val emptyException =
                        KotlinNullPointerException(
                            "Received successful server response but empty body. " +
                                "Not sure how to convert it to ApiResponse. " +
                                "In this case you are advised to use ApiResponse<Unit>",
                        )
                    NetworkResult.Error.Generic(emptyException)
                }
            }

            // Unsuccessful response, parse the error body
            callResult.response() != null -> {
                // Only unsuccessful responses get here, because both success branches come first.
                try {
                    // With no error body, "{}" is parsed. If the parsed object has no error field,
                    // the mapper falls back to Message with the HTTP status message.
                    val errResponse = objectReader.readValue(callResult.response()?.errorBody()?.string() ?: "{}") as ErrorResponse?

                    if (errResponse?.error != null) {
                        // The status code picks the type: 401 gives Unauthorized, 403 and 503 give
                        // Restricted, and anything else, such as 500, gives Server.
                        when (callResult.response()!!.code()) {
                            401 -> NetworkResult.Error.Unauthorized(
                                httpCode = callResult.response()!!.code(),
                                serverError = errResponse.error!!,
                            )

                            403, 503 -> NetworkResult.Error.Restricted(
                                httpCode = callResult.response()!!.code(),
                                serverError = errResponse.error!!,
                            )

                            else -> NetworkResult.Error.Server(
                                httpCode = callResult.response()!!.code(),
                                serverError = errResponse.error!!,
                            )
                        }
                    } else {
                        // Error body without a server error
                        NetworkResult.Error.Message(
                            httpCode = callResult.response()!!.code(),
                            message = callResult.response()!!.message(),
                        )
                    }
                } catch (e: IOException) {
                    NetworkResult.Error.Generic(throwable = e)
                }
            }

            else -> {
                // Reached when the CallResult holds neither an error nor a response.
                val generic =
                    IllegalArgumentException(
                        "Cannot convert I/O response to ApiResponse",
                    )
                NetworkResult.Error.Generic(generic)
            }
        }
    }
}
