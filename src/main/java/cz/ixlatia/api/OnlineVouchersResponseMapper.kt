/*
 * Uses the error reader of the enclosing DestinationApi to parse the JSON in error bodies for
 * online voucher calls. The outcome is one NetworkResult whose subtype tells callers whether the
 * call succeeded, was rejected for authorization or restriction, or failed in another way.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.onlineVouchers.OnlineVouchersDto
import logging.Logger
import network.result.NetworkResult
import mapper.ExceptionMapper
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Turns one finished call into a NetworkResult, checked in this order: a thrown error, a success with a
 * body, a success without one, an HTTP error, and finally no response at all.
 */
class OnlineVouchersResponseMapper(private val outer: DestinationApi) :
    (CallResult<*>) -> NetworkResult<*> {

    @Suppress("CyclomaticComplexMethod")
    override fun invoke(it: CallResult<*>): NetworkResult<*> {
        val errorReader = outer.errorReader
        val throwable = it.error()
        if (throwable != null) {
            // No response is inspected once an error is present.
            return ExceptionMapper.map(throwable)
        }
        val response = it.response()
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(
                response.code(),
                response.body()!!,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            // An empty body is only acceptable when the caller expects Unit
            val unit: Any = Unit
            // A success without a body becomes Success only if Unit is an OnlineVouchersDto.
            // Otherwise, for example on a 204, the caller gets a Generic error wrapping
            // KotlinNullPointerException.
            if (unit is OnlineVouchersDto) {
                NetworkResult.Success(
                    response.code(),
                    unit,
                    ResponseSource.resolveSource(response.raw())
                )
            } else {
                NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            try {
                // Reading the error body consumes it, and an I/O failure while reading it falls to
                // the catch below.
                val errorJson = response.errorBody()?.string() ?: "{}"
                val dto = errorReader
                    .readValue<ErrorResponse>(errorJson)
                val error = dto?.error
                if (error != null) {
                    // This return leaves invoke at once, so Message below is built only when no
                    // error field was parsed.
                    return when (response.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkResult.Error.Unauthorized(
                            response.code(),
                            error
                        )

                        HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_UNAVAILABLE -> NetworkResult.Error.Restricted(
                            response.code(),
                            error
                        )

                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                // The try expression's value when the JSON lacks an error field, e.g. a 500 whose
                // body is "{}" yields Message(500, status text).
                NetworkResult.Error.Message(
                    response.code(),
                    response.message()
                )
            } catch (e: IOException) {
                // Only IOException is caught here. Any other exception from reading or parsing
                // propagates out of invoke.
                NetworkResult.Error.Generic(e)
            }
        } else {
            // Reached when the Result carries neither an error nor a response.
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
