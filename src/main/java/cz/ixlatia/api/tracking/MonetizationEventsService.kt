/*
 * Sends a monetization event through MonetizationEventsApi, with the type as the path segment and
 * the DTO as the body, and returns a NetworkResult. Failures become Unauthorized, Restricted or
 * Server when the error body parses to an error. They become Message otherwise, and Generic when
 * reading fails or no response exists.
 */
package cz.ixlatia.api.tracking

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.ResponseSource
import cz.ixlatia.api.dto.request.tracking.MonetizationEventRequestDto
import cz.ixlatia.api.dto.response.ErrorResponse
import network.result.NetworkResult
import retrofit2.Response
import java.io.IOException

class MonetizationEventsService(private val api: MonetizationEventsApi): ApiRepositoryBase() {
    /**
     * This folds the HTTP outcome into NetworkResult. Because the result type is Unit, a successful call
     * with no body is still a success.
     */
    suspend fun sendEvent(type: MonetizationEventRequestDto.Type, dto: MonetizationEventRequestDto): NetworkResult<Unit> {
        val response: Response<Unit>? = api.sendEvent(type, dto)
        val reader = errorReader
        return if (response != null && response.isSuccessful && response.body() != null) {
            // The status code and resolved response source travel with both success branches.
            NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
        } else if (response != null) {
            try {
                val errorBody = response.errorBody()?.string()
                // A missing error body is parsed as an empty JSON object
                val errorResponse: ErrorResponse? = reader.readValue(errorBody ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
                    // For example, a 503 whose body parses to an error yields Restricted(503,
                    // error), while a 500 yields Server(500, error).
                    return when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                // When nothing parsed to an error, the status code and HTTP reason phrase are
                // returned, for example Message(404, message).
                NetworkResult.Error.Message(response.code(), response.message())
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
        } else {
            // A null response is reported as Generic.
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
