/*
 * Converts a Retrofit Result carrying the order rating configuration into a NetworkResult, using
 * the owning OrderRatingApiService's errorReader for error bodies. A transport failure is checked
 * first, then success with and without a body, then unsuccessful statuses, where the HTTP code and
 * the parsed server error pick between Unauthorized, Restricted, Server and Message.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.orderrating.OrderRatingConfigResponseDto
import retrofit2.adapter.rxjava2.Result
import network.result.NetworkResult
import java.io.IOException

class OrderRatingConfigResponseMapper(
    private val owner: OrderRatingApiService
) : (Result<OrderRatingConfigResponseDto>) -> NetworkResult<OrderRatingConfigResponseDto> {

    override fun invoke(result: Result<OrderRatingConfigResponseDto>): NetworkResult<OrderRatingConfigResponseDto> {
        val errorReader = owner.errorReader
        val throwable = result.error()
        if (throwable != null) {
            return NetworkResult.Error.Generic(throwable)
        }
        val response = result.response()
        if (response != null && response.isSuccessful && response.body() != null) {
            return NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // An empty body is only acceptable when Unit is the expected body type
            val unit: Any = Unit
            // A successful reply with no body is a Success only if Unit passes the type check
            // against the DTO. Otherwise it becomes a Generic error wrapping
            // KotlinNullPointerException.
            return if (unit is OrderRatingConfigResponseDto) {
                NetworkResult.Success(response.code(), unit, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            return try {
                // Reading the OkHttp error body consumes it, and an absent body is parsed as an
                // empty JSON object instead.
                val errorBody = response.errorBody()?.string()
                val errorResponse: ErrorResponse? = errorReader.readValue<ErrorResponse>(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    return when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                // This is reached when parsing yields no error object, for example a 500 whose
                // JSON lacks an error field. Only the status code and the HTTP reason phrase are
                // kept.
                NetworkResult.Error.Message(response.code(), response.message())
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
        } else {
            // This is reached only when Result holds neither an error nor a response.
            return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
