/*
 * Classifies the result of the pay-method call into a NetworkResult and keeps the deserialized
 * ObjectNodeDataResponse on success. The mapper holds only the PremiumApiService it was built with
 * and takes that service's errorReader on every invoke to parse HTTP error bodies into
 * ErrorResponse. A thrown transport error is logged and wrapped, and a 2xx response with a body
 * becomes Success. A non-2xx response becomes Unauthorized, Restricted, Server or Message
 * according to its code and its parsed body.
 */
package cz.ixlatia.api.premium

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ObjectNodeDataResponse
import cz.ixlatia.api.ResponseSource
import logging.Logger
import network.result.NetworkResult
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Maps the pay-method call's CallResult to a NetworkResult. The branches run in order, so a transport
 * error wins over any response, and a non-null body wins over an empty one.
 */
class PremiumPayMethodResponseMapper(
    private val service: PremiumApiService,
) : (CallResult<ObjectNodeDataResponse>) -> NetworkResult<ObjectNodeDataResponse> {

    /**
     * Reads Retrofit's Result: error() is set when the call threw, and response() is set when the
     * server answered with any status.
     */
    override fun invoke(callResult: CallResult<ObjectNodeDataResponse>): NetworkResult<ObjectNodeDataResponse> {
        val objectReader = service.errorReader
        return when {
            // I/O exception
            callResult.error() != null -> {
                // The same throwable is logged and then carried by Generic.
                Logger.e(callResult.error()!!)
                NetworkResult.Error.Generic(callResult.error()!!)
            }

            // Successful response
            callResult.response()?.isSuccessful == true && callResult.response()?.body() != null -> {
                // httpCode is the 2xx status as received, for example 200 or 201, and source comes
                // from ResponseSource applied to the raw response.
                NetworkResult.Success(
                    content = callResult.response()!!.body()!!,
                    httpCode = callResult.response()!!.code(),
                    source = ResponseSource.resolveSource(callResult.response()!!.raw()),
                )
            }

            // Successful response with empty body, only convertible when the expected type is Unit
            callResult.response()?.isSuccessful == true -> {
                val unit: Any = Unit
                if (unit is ObjectNodeDataResponse) {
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
                try {
                    // A missing error body is read as "{}"; when the parse gives no error field,
                    // the else branch below returns Message with the HTTP reason phrase.
                    val errResponse = objectReader.readValue(callResult.response()?.errorBody()?.string() ?: "{}") as ErrorResponse?

                    if (errResponse?.error != null) {
                        // Example: a 503 with an error in its body gives Restricted(503, error),
                        // the same as a 403, while a 500 gives Server(500, error).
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
                    // Other exception types from parsing or from the ErrorResponse cast are not
                    // caught and leave invoke.
                    NetworkResult.Error.Generic(throwable = e)
                }
            }

            else -> {
                val generic =
                    IllegalArgumentException(
                        "Cannot convert I/O response to ApiResponse",
                    )
                // Reached only if the Result has no error and no response.
                NetworkResult.Error.Generic(generic)
            }
        }
    }
}
