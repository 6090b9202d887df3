/*
 * Turns an RxJava2 Retrofit call result carrying a BaseResponse into a NetworkResult. A transport
 * error is handed to ExceptionMapper, and a 2xx response with a body becomes Success with its
 * code, body and the source resolved from the raw response. Other responses are sorted by their
 * status code and by the error parsed from the error body. A result with neither an error nor a
 * response ends as Generic wrapping an IllegalArgumentException.
 */
package cz.ixlatia.api

import cz.ixlatia.api.premium.PremiumApiService
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import retrofit2.adapter.rxjava2.Result as CallResult
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException
import java.net.HttpURLConnection

internal class BaseResponseConverter(
    repository: PremiumApiService
) : (CallResult<BaseResponse<*>>) -> NetworkResult<BaseResponse<*>> {
    /**
     * Only its errorReader is used, to parse error bodies into ErrorResponse.
     */
    private val repository: PremiumApiService = repository

    override fun invoke(callResult: CallResult<BaseResponse<*>>): NetworkResult<BaseResponse<*>> {
        if (callResult.error() != null) {
            // Turns the transport failure into a result
            return ExceptionMapper.map(callResult.error())
        }

        val body = callResult.response()?.body()
        // isSuccessful means a 2xx code; a 2xx with a null body falls through to the next branch.
        return if (callResult.response() != null && callResult.response()!!.isSuccessful && body != null) {
            NetworkResult.Success<BaseResponse<*>>(callResult.response()!!.code(), body, ResponseSource.resolveSource(callResult.response()!!.raw()))
        } else if (callResult.response() != null && callResult.response()!!.isSuccessful) {
            // An empty body can only be delivered as Unit
            val e: Any = Unit
            if (e is BaseResponse<*>) {
                return NetworkResult.Success<BaseResponse<*>>(callResult.response()!!.code(), e, ResponseSource.resolveSource(callResult.response()!!.raw()))
            }
            // A 2xx without a body ends as a Generic error wrapping a KotlinNullPointerException,
            // so callers are not given a Success with a null payload.
            NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        } else callResult.response()?.let {
            try {
                // A missing error body is read as an empty JSON object, which leads to the Message
                // branch when it yields no error.
                val errorResponse = repository.errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
                    // Example: 401 with an error gives Unauthorized(401, error), 403 or 503 give
                    // Restricted, and 404 or 500 give Server.
                    when (it.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            NetworkResult.Error.Unauthorized(it.code(), error)
                        }
                        503, HttpURLConnection.HTTP_FORBIDDEN -> {
                            NetworkResult.Error.Restricted(it.code(), error)
                        }
                        else -> {
                            NetworkResult.Error.Server(it.code(), error)
                        }
                    }
                } else {
                    // With no parsed error, the status code and HTTP reason phrase are kept
                    // instead.
                    NetworkResult.Error.Message(it.code(), it.message())
                }
            } catch (e: IOException) {
                // An IOException from reading or parsing the error body is returned as a result
                // rather than thrown.
                NetworkResult.Error.Generic(e)
            }
        } ?: NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
