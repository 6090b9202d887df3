package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.orderrating.OrderRatingConfigResponseDto
import retrofit2.adapter.rxjava2.Result
import network.ApiResponse
import java.io.IOException

class OrderRatingConfigResponseMapper(
    private val owner: ProductApi2Impl
) : (Result<OrderRatingConfigResponseDto>) -> ApiResponse<OrderRatingConfigResponseDto> {

    override fun invoke(result: Result<OrderRatingConfigResponseDto>): ApiResponse<OrderRatingConfigResponseDto> {
        val errorReader = owner.errorReader
        // b takes precedence over a: any non-null b returns before the response is inspected.
        val throwable = result.error()
        if (throwable != null) {
            return ApiResponse.Failure.Exception(throwable)
        }
        val response = result.response()
        if (response != null && response.isSuccessful && response.body() != null) {
            return ApiResponse.Success(response.code(), response.body()!!, RawResponseReader.read(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // An empty body is only acceptable when Unit is the expected body type
            val unit: Any = Unit
            // Unit's only supertype is Any, so unless this DTO type admits Unit, an empty
            // successful body ends as an Exception failure.
            return if (unit is OrderRatingConfigResponseDto) {
                ApiResponse.Success(response.code(), unit, RawResponseReader.read(response.raw()))
            } else {
                ApiResponse.Failure.Exception(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            return try {
                val errorBody = response.errorBody()?.string()
                // A null error body is replaced by "{}", so readValue never gets null input.
                val errorResponse: ErrorResponse? = errorReader.readValue<ErrorResponse>(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // 401, 403 and 503 get dedicated failures only when an error object was
                    // parsed.
                    return when (response.code()) {
                        401 -> ApiResponse.Failure.Unauthorized(response.code(), error)
                        403, 503 -> ApiResponse.Failure.Unavailable(response.code(), error)
                        else -> ApiResponse.Failure.ServerError(response.code(), error)
                    }
                }
                // Used when the body parses but holds no error object; status code and message are
                // all that remain.
                ApiResponse.Failure.HttpError(response.code(), response.message())
            } catch (e: IOException) {
                // Reading or parsing the error body may throw IOException, which is reported as an
                // Exception failure.
                ApiResponse.Failure.Exception(e)
            }
        } else {
            return ApiResponse.Failure.Exception(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
