package cz.ixlatia.api.premium

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ObjectNodeDataResponse
import cz.ixlatia.api.ResponseSource
import logging.Logger
import network.result.Result2
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Maps the pay-method call's CallResult to a Result2. The branches run in order, so a transport
 * error wins over any response, and a non-null body wins over an empty one.
 */
class PremiumPayMethodResponseMapper(
    private val service: PremiumApiService,
) : (CallResult<ObjectNodeDataResponse>) -> Result2<ObjectNodeDataResponse> {

    override fun invoke(callResult: CallResult<ObjectNodeDataResponse>): Result2<ObjectNodeDataResponse> {
        val objectReader = service.errorReader
        return when {
            // I/O exception
            callResult.error() != null -> {
                // Only network failures are logged; error statuses are mapped silently.
                Logger.e(callResult.error()!!)
                Result2.Error.Generic(callResult.error()!!)
            }

            // Successful response
            callResult.response()?.isSuccessful == true && callResult.response()?.body() != null -> {
                Result2.Success(
                    content = callResult.response()!!.body()!!,
                    httpCode = callResult.response()!!.code(),
                    source = ResponseSource.resolveSource(callResult.response()!!.raw()),
                )
            }

            // Successful response with empty body, only convertible when the expected type is Unit
            callResult.response()?.isSuccessful == true -> {
                val unit: Any = Unit
                // This succeeds only if Unit is an ObjectNodeDataResponse. Otherwise a successful
                // empty body becomes a Generic error.
                if (unit is ObjectNodeDataResponse) {
                    Result2.Success(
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
                    Result2.Error.Generic(emptyException)
                }
            }

            // Unsuccessful response, parse the error body
            callResult.response() != null -> {
                // Only non-successful responses reach this point.
                try {
                    // "{}" replaces a missing error body so that parsing still has input. The
                    // error body stream can be read once only.
                    val errResponse = objectReader.readValue(callResult.response()?.errorBody()?.string() ?: "{}") as ErrorResponse?

                    if (errResponse?.error != null) {
                        // For example, 401 gives Unauthorized, 403 or 503 give Restricted, and 502
                        // gives Server.
                        when (callResult.response()!!.code()) {
                            401 -> Result2.Error.Unauthorized(
                                httpCode = callResult.response()!!.code(),
                                serverError = errResponse.error!!,
                            )

                            403, 503 -> Result2.Error.Restricted(
                                httpCode = callResult.response()!!.code(),
                                serverError = errResponse.error!!,
                            )

                            else -> Result2.Error.Server(
                                httpCode = callResult.response()!!.code(),
                                serverError = errResponse.error!!,
                            )
                        }
                    } else {
                        // Error body without a server error
                        Result2.Error.Message(
                            httpCode = callResult.response()!!.code(),
                            message = callResult.response()!!.message(),
                        )
                    }
                } catch (e: IOException) {
                    // An IOException while reading the error body becomes a Generic error rather
                    // than being thrown.
                    Result2.Error.Generic(throwable = e)
                }
            }

            else -> {
                // Only reached when neither an error nor a response is present.
                val generic =
                    IllegalArgumentException(
                        "Cannot convert I/O response to ApiResponse",
                    )
                Result2.Error.Generic(generic)
            }
        }
    }
}
