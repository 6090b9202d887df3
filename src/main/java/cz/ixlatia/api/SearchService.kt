/*
 * Runs product autocomplete searches and converts their outcome into a NetworkResult. The suspend
 * call passes the client's result to mapResponse. One overload unwraps an RxJava Result; the other
 * classifies a raw Response with the same branch order as the converters. In the Rx overload, a
 * transport error becomes Generic directly, without going through ExceptionMapper.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.search.SearchRequestDto
import cz.ixlatia.api.dto.response.search.SearchResponseDto
import network.result.NetworkResult
import retrofit2.Response
import java.io.IOException

class SearchService(@JvmField val client: SearchApi) : ApiRepositoryBase() {

    /**
     * Sends the request with "v2" as the first argument and hands the result to mapResponse.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun searchInProductsFlow(dto: SearchRequestDto): NetworkResult<SearchResponseDto> =
        mapResponse(client.autocomplete("v2", dto))

    /** The same outcome for the Rx call: a failed call (no response) is a Generic error. */
    fun mapResponse(result: retrofit2.adapter.rxjava2.Result<SearchResponseDto>): NetworkResult<SearchResponseDto> =
        result.error()?.let { NetworkResult.Error.Generic(it) } ?: mapResponse(result.response())

    /**
     * A null response, the case the Rx overload reaches when a Result holds neither an error nor a
     * response, ends as a Generic IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    fun mapResponse(response: Response<SearchResponseDto>?): NetworkResult<SearchResponseDto> {
        // errorReader comes from ApiRepositoryBase, which this class extends.
        val reader = errorReader
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // An empty body is only accepted when the expected body type is Unit
            val unit: Any = Unit
            // This is true only if Unit is a SearchResponseDto; otherwise an empty 2xx becomes a
            // Generic error.
            if (unit is SearchResponseDto) {
                NetworkResult.Success(response.code(), unit, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            try {
                val errorBody = response.errorBody()?.string()
                // Without an error body, "{}" is parsed, which usually means no "error" field and
                // a fallback to Message with the reason phrase.
                val errorResponse = reader.readValue<ErrorResponse?>(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // For example, a 503 carrying an error becomes Restricted, while a 500 becomes
                    // Server.
                    return when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                NetworkResult.Error.Message(response.code(), response.message())
            } catch (e: IOException) {
                // Reading or parsing failures inside the try become Generic rather than
                // propagating to the caller.
                NetworkResult.Error.Generic(e) as NetworkResult<SearchResponseDto>
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
