package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.OrderSummaryResponseDto
import call.CallResult
import errors.ExceptionMapper
import result.Result
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Converts a call into a Result. Order matters: a throwable wins over any response, and only
 * non-2xx responses reach error parsing.
 */
internal class OrderSummaryConverter(
    repository: ApiRepositoryBase
) : (CallResult<OrderSummaryResponseDto>) -> Result<OrderSummaryResponseDto> {
    private val repository: ApiRepositoryBase = repository

    override fun invoke(callResult: CallResult<OrderSummaryResponseDto>): Result<OrderSummaryResponseDto> {
        // A throwable short-circuits everything below, even if a response exists.
        if (callResult.throwable != null) {
            // Turns the transport failure into a result
            return androidx.activity.result.d_2.e(ExceptionMapper, callResult.throwable, callResult.throwable)
        }

        val body = callResult.response?.body()
        return if (callResult.response != null && callResult.response.isSuccessful && body != null) {
            Result.Success<OrderSummaryResponseDto>(callResult.response.code(), body, callResult.response.raw().resolveSource())
        } else if (callResult.response != null && callResult.response.isSuccessful) {
            // An empty body can only be delivered as Unit
            val e: Any = Unit
            if (e is OrderSummaryResponseDto) {
                return Result.Success<OrderSummaryResponseDto>(callResult.response.code(), e, callResult.response.raw().resolveSource())
            }
            Result.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        } else callResult.response?.let {
            try {
                // The error body is consumed here; an absent body falls back to "{}".
                val errorResponse = repository.errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
                    when (it.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            Result.Error.Unauthorized(it.code(), error)
                        }
                        503, HttpURLConnection.HTTP_FORBIDDEN -> {
                            Result.Error.Restricted(it.code(), error)
                        }
                        else -> {
                            Result.Error.Server(it.code(), error)
                        }
                    }
                } else {
                    // Used when the body parses without an error object, keeping the code and
                    // reason phrase.
                    Result.Error.Message2(it.code(), it.message())
                }
            } catch (e: IOException) {
                // I/O failure while reading the error body is returned, not thrown.
                android.support.v4.media.session.d_2.n(e, e)
            }
        } ?: Result.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
