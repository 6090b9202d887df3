/*
 * Converts one Retrofit Result from a cart review call into a NetworkResult. Being a function
 * type, it can be passed wherever a CallResult mapper is expected. The only outside state it reads
 * is the error reader of the enclosing CategoryApi.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.cart.CartReviewDto
import logging.Logger
import network.result.NetworkResult
import mapper.ExceptionMapper
import java.io.IOException
import java.net.HttpURLConnection

class CartReviewResponseMapper5(private val outer: CategoryApi) :
    (CallResult<*>) -> NetworkResult<*> {

    @Suppress("CyclomaticComplexMethod")
    override fun invoke(it: CallResult<*>): NetworkResult<*> {
        val errorReader = outer.errorReader
        val throwable = it.error()
        if (throwable != null) {
            // A transport failure wins: the response is not looked at, and ExceptionMapper picks
            // the error type.
            return ExceptionMapper.map(throwable)
        }
        val response = it.response()
        // isSuccessful means a code from 200 to 299. For example, a 200 with a parsed
        // CartReviewDto ends here, with its code and a source resolved from the raw OkHttp
        // response.
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(
                response.code(),
                response.body()!!,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            // An empty body is only acceptable when the caller expects Unit
            val unit: Any = Unit
            // Unit is seldom a CartReviewDto, so a 204 with no body normally becomes a Generic
            // error rather than a Success.
            if (unit is CartReviewDto) {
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
                // string() reads the whole error body, so the body is used up here and cannot be
                // read again.
                val errorJson = response.errorBody()?.string() ?: "{}"
                val dto = errorReader
                    .readValue<ErrorResponse>(errorJson)
                val error = dto?.error
                if (error != null) {
                    // With a parsed error, 401 gives Unauthorized, 403 and 503 give Restricted,
                    // and any other code, such as 404 or 500, gives Server.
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
                // Reached when the JSON has no error field. Only the code and the HTTP status
                // message are kept.
                NetworkResult.Error.Message(
                    response.code(),
                    response.message()
                )
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
