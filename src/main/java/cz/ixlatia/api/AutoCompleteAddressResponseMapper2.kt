package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.address.AutoCompleteAddressDetailDto
import retrofit2.adapter.rxjava2.Result
import network.ApiResponse
import java.io.IOException

class AutoCompleteAddressResponseMapper2(
    private val owner: DestinationServiceImpl
) : (Result<AutoCompleteAddressDetailDto>) -> ApiResponse<AutoCompleteAddressDetailDto> {

    override fun invoke(result: Result<AutoCompleteAddressDetailDto>): ApiResponse<AutoCompleteAddressDetailDto> {
        val errorReader = owner.errorReader
        // A non-null b is checked first, so it wins even when a is also set.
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
            // successful body becomes an Exception failure rather than a Success.
            return if (unit is AutoCompleteAddressDetailDto) {
                ApiResponse.Success(response.code(), unit, RawResponseReader.read(response.raw()))
            } else {
                ApiResponse.Failure.Exception(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            return try {
                val errorBody = response.errorBody()?.string()
                // A missing error body is parsed as "{}", so readValue always receives JSON text.
                val errorResponse: ErrorResponse? = errorReader.readValue<ErrorResponse>(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // Only a parsed error object selects these typed failures; the status code
                    // alone never does.
                    return when (response.code()) {
                        401 -> ApiResponse.Failure.Unauthorized(response.code(), error)
                        403, 503 -> ApiResponse.Failure.Unavailable(response.code(), error)
                        else -> ApiResponse.Failure.ServerError(response.code(), error)
                    }
                }
                // Reached when the error body carries no error object; only the status code and
                // message are kept.
                ApiResponse.Failure.HttpError(response.code(), response.message())
            } catch (e: IOException) {
                ApiResponse.Failure.Exception(e)
            }
        } else {
            // Both b and a are null here.
            return ApiResponse.Failure.Exception(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
