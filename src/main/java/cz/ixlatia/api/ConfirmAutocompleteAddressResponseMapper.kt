/*
 * Converts a Retrofit Result carrying an autocomplete address detail into a NetworkResult, parsing
 * error bodies with the owning DestinationService's errorReader. The checks run in a fixed order:
 * transport failure, then a successful response with a body, then a successful response without
 * one, then an unsuccessful response, whose status and parsed error select the error subtype.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.address.AutoCompleteAddressDetailDto
import retrofit2.adapter.rxjava2.Result
import network.result.NetworkResult
import java.io.IOException

class ConfirmAutocompleteAddressResponseMapper(
    private val owner: DestinationService
) : (Result<AutoCompleteAddressDetailDto>) -> NetworkResult<AutoCompleteAddressDetailDto> {

    override fun invoke(result: Result<AutoCompleteAddressDetailDto>): NetworkResult<AutoCompleteAddressDetailDto> {
        val errorReader = owner.errorReader
        // A non-null error means no HTTP response arrived, so it becomes Generic without the
        // response being examined.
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
            return if (unit is AutoCompleteAddressDetailDto) {
                NetworkResult.Success(response.code(), unit, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            return try {
                // string() consumes the OkHttp error body, so it can be read only once. A missing
                // body is replaced by an empty JSON object before parsing.
                val errorBody = response.errorBody()?.string()
                val errorResponse: ErrorResponse? = errorReader.readValue<ErrorResponse>(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // Only a parsed error object reaches this mapping, for example 401 gives
                    // Unauthorized, 403 or 503 gives Restricted, and 500 gives Server.
                    return when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                NetworkResult.Error.Message(response.code(), response.message())
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
        } else {
            return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
