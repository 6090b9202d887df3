/*
 * Turns an RxJava2 Retrofit call result carrying an OrderSummaryResponseDto into a NetworkResult.
 * Transport errors go through ExceptionMapper; a 2xx with a body becomes Success with its code,
 * body and the source resolved from the raw response. Failed responses are sorted by status code
 * and by the error that the repository's errorReader parses from the error body. A result with
 * neither an error nor a response becomes Generic wrapping an IllegalArgumentException.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.OrderSummaryResponseDto
import retrofit2.adapter.rxjava2.Result as CallResult
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException
import java.net.HttpURLConnection

internal class OrderSummaryConverter(
    repository: ApiRepositoryBase
) : (CallResult<OrderSummaryResponseDto>) -> NetworkResult<OrderSummaryResponseDto> {
    /**
     * Used only for errorReader, which parses error bodies into ErrorResponse.
     */
    private val repository: ApiRepositoryBase = repository

    override fun invoke(callResult: CallResult<OrderSummaryResponseDto>): NetworkResult<OrderSummaryResponseDto> {
        if (callResult.error() != null) {
            // Turns the transport failure into a result
            return ExceptionMapper.map(callResult.error())
        }

        val body = callResult.response()?.body()
        // isSuccessful covers codes 200 to 299; a null body in that range is handled by the next
        // branch.
        return if (callResult.response() != null && callResult.response()!!.isSuccessful && body != null) {
            NetworkResult.Success<OrderSummaryResponseDto>(callResult.response()!!.code(), body, ResponseSource.resolveSource(callResult.response()!!.raw()))
        } else if (callResult.response() != null && callResult.response()!!.isSuccessful) {
            // An empty body can only be delivered as Unit
            val e: Any = Unit
            if (e is OrderSummaryResponseDto) {
                return NetworkResult.Success<OrderSummaryResponseDto>(callResult.response()!!.code(), e, ResponseSource.resolveSource(callResult.response()!!.raw()))
            }
            // A bodiless 2xx is reported as Generic with a KotlinNullPointerException, so Success
            // always carries a body from the response.
            NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        } else callResult.response()?.let {
            try {
                // An absent error body is replaced by "{}", which ends in Message when no error is
                // parsed from it.
                val errorResponse = repository.errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
                    // Example: 401 gives Unauthorized(401, error), 403 and 503 give Restricted,
                    // and 409 gives Server(409, error).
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
                    // With no parsed error, the status code and HTTP reason phrase are returned
                    // instead.
                    NetworkResult.Error.Message(it.code(), it.message())
                }
            } catch (e: IOException) {
                // Any IOException from reading or parsing the error body becomes Generic rather
                // than escaping.
                NetworkResult.Error.Generic(e)
            }
        } ?: NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
