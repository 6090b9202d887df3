/*
 * Turns a Retrofit Result for a list-typed call into the app's NetworkResult, classifying it as a
 * transport failure, a 2xx success, or an HTTP error whose JSON body is parsed with the error
 * reader of the OrderService it was built with. The mapper is a plain function object: invoke
 * reads service.errorReader on each call, then walks one when expression whose branch order
 * decides the result. HTTP errors with a parsed server error are split by status code into
 * Unauthorized, Restricted or Server; without one they become Message.
 */
package cz.ixlatia.api.order

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.ResponseSource
import logging.Logger
import network.result.NetworkResult
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Maps a CallResult for a list endpoint to a NetworkResult. The branches are tested in order, so each
 * one only sees cases the earlier ones let through.
 */
class OrderResponseMapper(
    private val service: OrderService,
) : (CallResult<List<*>>) -> NetworkResult<List<*>> {

    /**
     * Holds no state between calls apart from service, so one instance can map any number of
     * results.
     */
    override fun invoke(callResult: CallResult<List<*>>): NetworkResult<List<*>> {
        val objectReader = service.errorReader
        return when {
            // I/O exception
            callResult.error() != null -> {
                // Only this branch logs; the throwable is logged and then wrapped as it is in
                // Generic.
                Logger.e(callResult.error()!!)
                NetworkResult.Error.Generic(callResult.error()!!)
            }

            // Successful response
            callResult.response()?.isSuccessful == true && callResult.response()?.body() != null -> {
                // Retrofit counts 200 to 299 as successful; the body is the deserialized list, the
                // status code is copied, and ResponseSource decides the source from the raw OkHttp
                // response.
                NetworkResult.Success(
                    content = callResult.response()!!.body()!!,
                    httpCode = callResult.response()!!.code(),
                    source = ResponseSource.resolveSource(callResult.response()!!.raw()),
                )
            }

            // Successful response with empty body, only convertible when the expected type is Unit
            callResult.response()?.isSuccessful == true -> {
                // A 2xx reply whose body is null, such as a 204 with no content, lands here.
                val unit: Any = Unit
                if (unit is List<*>) {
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
                    // errorBody().string() consumes the body stream, so it can be read only once;
                    // an IOException from reading or parsing is caught below.
                    val errResponse = objectReader.readValue(callResult.response()?.errorBody()?.string() ?: "{}") as ErrorResponse?

                    if (errResponse?.error != null) {
                        // Example: a 403 whose body yields an error becomes Restricted(403,
                        // error), while a 404 falls to Server(404, error).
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
                    // Only IOException is caught; other exceptions from parsing or from the
                    // ErrorResponse cast leave invoke.
                    NetworkResult.Error.Generic(throwable = e)
                }
            }

            else -> {
                val generic =
                    IllegalArgumentException(
                        "Cannot convert I/O response to ApiResponse",
                    )
                // Reached only when the Result carries neither an error nor a response.
                NetworkResult.Error.Generic(generic)
            }
        }
    }
}
