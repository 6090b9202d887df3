package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.search.SearchRequestDto
import cz.ixlatia.api.dto.response.search.SearchResponseDto
import network.result.Result2
import retrofit2.Response
import java.io.IOException

class SearchService(@JvmField val client: SearchApi) : ApiRepositoryBase() {

    @Suppress("UNCHECKED_CAST")
    suspend fun searchInProductsFlow(dto: SearchRequestDto): Result2<SearchResponseDto> =
        mapResponse(client.autocomplete("v2", dto))

    /** The same outcome for the Rx call: a failed call (no response) is a Generic error. */
    fun mapResponse(result: retrofit2.adapter.rxjava2.Result<SearchResponseDto>): Result2<SearchResponseDto> =
        result.error()?.let { Result2.Error.Generic(it) } ?: mapResponse(result.response())

    @Suppress("UNCHECKED_CAST")
    fun mapResponse(response: Response<SearchResponseDto>?): Result2<SearchResponseDto> {
        val reader = errorReader
        // The order matters: success with a body, then success without one, then an error
        // response, then no response.
        return if (response != null && response.isSuccessful && response.body() != null) {
            Result2.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // An empty body is only accepted when the expected body type is Unit
            val unit: Any = Unit
            if (unit is SearchResponseDto) {
                Result2.Success(response.code(), unit, ResponseSource.resolveSource(response.raw()))
            } else {
                Result2.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            // Reading or parsing the error body may throw IOException, which becomes a failure
            // value instead of propagating.
            try {
                val errorBody = response.errorBody()?.string()
                // A missing error body is read as an empty object. That yields no error field, so
                // the call ends in Unknown with the HTTP status message.
                val errorResponse = reader.readValue<ErrorResponse?>(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // A 401 maps to Unauthorized, 403 and 503 map to Unavailable, and any other
                    // code with a parsed error maps to Server.
                    return when (response.code()) {
                        401 -> Result2.Error.Unauthorized(response.code(), error)
                        403, 503 -> Result2.Error.Restricted(response.code(), error)
                        else -> Result2.Error.Server(response.code(), error)
                    }
                }
                Result2.Error.Message(response.code(), response.message())
            } catch (e: IOException) {
                Result2.Error.Generic(e) as Result2<SearchResponseDto>
            }
        } else {
            // The client returned null, so there is no status code to report.
            Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
