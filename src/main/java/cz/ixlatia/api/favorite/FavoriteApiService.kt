/*
 * Turns FavoriteApi calls into NetworkResult values and requests API version v1 in both methods.
 * Both methods follow the same path: fetch a Retrofit Response, then return Success with the body
 * and a source resolved from the raw response. Any other outcome becomes a typed error. Error
 * bodies are parsed with errorReader into an ErrorResponse, and the status code then picks
 * Unauthorized, Restricted or Server. If no error object is found, the HTTP reason phrase is kept
 * instead.
 */
package cz.ixlatia.api.favorite

import exceptions.EmptyResponseException
import network.result.NetworkResult
import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.favorite.DelistedProductsResponseDto
import cz.ixlatia.api.dto.response.favorite.FavoriteStructureDto
import cz.ixlatia.api.ResponseSource
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

class FavoriteApiService(
    private val api: FavoriteApi,
) : ApiRepositoryBase() {

    /**
     * subtypeId selects the endpoint: null fetches favorites/structure, while a value such as 5
     * fetches favorites/structure/5.
     */
    suspend fun getStructure(subtypeId: Long? = null): NetworkResult<FavoriteStructureDto> {
        val response: Response<FavoriteStructureDto>? =
            if (subtypeId != null) api.getStructureBySubtype("v1", subtypeId) else api.getStructure("v1")
        val reader: ObjectReader = errorReader
        // body() is null both for failed responses and for empty successful ones, so Success needs
        // both the success flag and a non-null body.
        val body = response?.body()
        return if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(response.code(), body, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // A successful response without a body is only valid when the expected type is Unit
            val unit: Any = Unit
            if (unit is FavoriteStructureDto) {
                NetworkResult.Success(response.code(), unit, ResponseSource.resolveSource(response.raw()))
            } else {
                // A 2xx reply that carries no body, such as a 204, ends here as a Generic error
                // rather than a Success.
                NetworkResult.Error.Generic(
                    EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                )
            }
        } else if (response != null) {
            // Reading the error body with string() and parsing it with Jackson can both throw
            // IOException; Jackson's JsonProcessingException is one. Malformed error JSON
            // therefore also becomes a Generic error.
            try {
                val errorBody: ResponseBody? = response.errorBody()
                val json = errorBody?.string()
                // A missing error body falls back to an empty JSON object, so readValue always
                // gets text to parse.
                val errorResponse: ErrorResponse? = reader.readValue(json ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // For example, a 403 with an error object gives Restricted(403, error), and a
                    // 500 gives Server(500, error).
                    when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                } else {
                    // When no error object can be read, only the status code and the HTTP reason
                    // phrase are kept.
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

    /**
     * Follows getStructure step by step for the delisted-products endpoint, so the same HTTP
     * outcome yields the same kind of NetworkResult from both methods.
     */
    suspend fun getDelistedProducts(): NetworkResult<DelistedProductsResponseDto> {
        val response: Response<DelistedProductsResponseDto>? = api.getDelistedProducts("v1")
        val reader: ObjectReader = errorReader
        val body = response?.body()
        return if (response != null && response.isSuccessful && body != null) {
            NetworkResult.Success(response.code(), body, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // A successful response without a body is only valid when the expected type is Unit
            val unit: Any = Unit
            if (unit is DelistedProductsResponseDto) {
                NetworkResult.Success(response.code(), unit, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(
                    EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                )
            }
        } else if (response != null) {
            try {
                val errorBody: ResponseBody? = response.errorBody()
                val json = errorBody?.string()
                // As in getStructure, an absent error body is parsed as an empty JSON object.
                val errorResponse: ErrorResponse? = reader.readValue(json ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    when (response.code()) {
                        // A 401 maps to Unauthorized, a 403 or 503 to Restricted, and every other
                        // code to Server, matching getStructure.
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
