/*
 * Maps the RxJava2 Result of a premium call returning BaseResponse<T> into a NetworkResult, with
 * the same branches and order as BaseResponseConverter. A transport error wins first, then a 2xx
 * reply with a body becomes Success, and a non-2xx reply is classified from the ErrorResponse that
 * the service's errorReader parses out of the error body.
 */
package cz.ixlatia.api.premium

import cz.ixlatia.api.dto.response.Data
import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.ResponseSource
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import network.result.NetworkResult
import java.io.IOException

class PremiumBaseResponseConverter<T : Data?> constructor(
    private val service : PremiumApiService
) : (CallResult<BaseResponse<T>?>) -> NetworkResult<BaseResponse<T>> {

    override fun invoke(
        callResult: CallResult<BaseResponse<T>?>
    ): NetworkResult<BaseResponse<T>> {
        val reader = service.errorReader
        val cause = callResult.error()
        if (cause != null) {
            return NetworkResult.Error.Generic(cause)
        }
        val rawResponse = callResult.response()
        // body() is null-checked in this condition, so the non-null assertion below relies on the
        // second call returning the same value.
        return if (rawResponse != null && rawResponse.isSuccessful && rawResponse.body() != null) {
            NetworkResult.Success(
                rawResponse.code(),
                rawResponse.body()!!,
                ResponseSource.resolveSource(rawResponse.raw())
            )
        } else if (rawResponse != null && rawResponse.isSuccessful) {
            // A 2xx reply with no body, such as a 204, succeeds only when Unit is itself a
            // BaseResponse; otherwise it becomes a Generic error wrapping a
            // KotlinNullPointerException.
            if ((Unit as Any) is BaseResponse<*>) {
                NetworkResult.Success(
                    rawResponse.code(),
                    Unit as BaseResponse<T>,
                    ResponseSource.resolveSource(rawResponse.raw())
                )
            } else {
                NetworkResult.Error.Generic(
                    kotlin.KotlinNullPointerException(
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else {
            if (rawResponse != null) {
                try {
                    val errorResponse = reader.readValue<ErrorResponse>(rawResponse.errorBody()?.string() ?: "{}")
                    // If the parsed ErrorResponse or its error field is null, the let block is
                    // skipped and the fallback below uses the HTTP status message instead.
                    errorResponse?.error?.let {
                        return when (rawResponse.code()) {
                            401 -> NetworkResult.Error.Unauthorized(rawResponse.code(), it)
                            403, 503 -> NetworkResult.Error.Restricted(rawResponse.code(), it)
                            else -> NetworkResult.Error.Server(rawResponse.code(), it)
                        }
                    }
                    /**
                     * Handle custom server error
                     */
                    return NetworkResult.Error.Message(rawResponse.code(), rawResponse.message())
                } catch (e: IOException) {
                    /**
                     * Handle internally
                     */
                    return NetworkResult.Error.Generic(e)
                }
            } else {
                // Reached only when the Result carries neither an error nor a response.
                return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
