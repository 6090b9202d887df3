/*
 * Turns an RxJava2 Retrofit call result carrying a FrontendDataResponse into a NetworkResult.
 * Transport errors are mapped by ExceptionMapper, and a 2xx with a body becomes Success holding
 * the code, body and the source resolved from the raw response. Non-2xx responses are classified
 * by status code and by the error parsed from their error body. If there is neither an error nor a
 * response, the result is Generic wrapping an IllegalArgumentException.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import retrofit2.adapter.rxjava2.Result as CallResult
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException
import java.net.HttpURLConnection

internal class FrontendDataResponseConverter(
    repository: TimeSlotService
) : (CallResult<FrontendDataResponse<*>>) -> NetworkResult<FrontendDataResponse<*>> {
    /**
     * The TimeSlotService argument is kept as ApiRepositoryBase; only its errorReader is read.
     */
    private val repository: ApiRepositoryBase = repository

    override fun invoke(callResult: CallResult<FrontendDataResponse<*>>): NetworkResult<FrontendDataResponse<*>> {
        if (callResult.error() != null) {
            // Turns the transport failure into a result
            return ExceptionMapper.map(callResult.error())
        }

        val body = callResult.response()?.body()
        // Success needs both a 2xx code and a non-null body; a 2xx without a body is handled next.
        return if (callResult.response() != null && callResult.response()!!.isSuccessful && body != null) {
            NetworkResult.Success<FrontendDataResponse<*>>(callResult.response()!!.code(), body, ResponseSource.resolveSource(callResult.response()!!.raw()))
        } else if (callResult.response() != null && callResult.response()!!.isSuccessful) {
            // An empty body can only be delivered as Unit
            val e: Any = Unit
            if (e is FrontendDataResponse<*>) {
                return NetworkResult.Success<FrontendDataResponse<*>>(callResult.response()!!.code(), e, ResponseSource.resolveSource(callResult.response()!!.raw()))
            }
            // An empty 2xx therefore ends as Generic with a KotlinNullPointerException, not as
            // Success.
            NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        } else callResult.response()?.let {
            try {
                // A missing error body is parsed as "{}", so such a response ends in Message
                // unless an error is parsed from it.
                val errorResponse = repository.errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
                    // Example: a 401 with an error becomes Unauthorized(401, error), 403 or 503
                    // become Restricted, and any other code becomes Server.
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
                    // Without a parsed error, only the status code and reason phrase are kept.
                    NetworkResult.Error.Message(it.code(), it.message())
                }
            } catch (e: IOException) {
                // An IOException while reading or parsing the error body is returned as Generic
                // instead of being thrown.
                NetworkResult.Error.Generic(e)
            }
        } ?: NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
