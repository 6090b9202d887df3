/*
 * Sends a backend log body through BackendLogApi and folds the HTTP outcome into a NetworkResult.
 * Success cases carry the status code and the source resolved from the raw response. Failures are
 * sorted first by whether the error body holds a parsed error, then by status code.
 */
package cz.ixlatia.api.tracking

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.ResponseSource
import cz.ixlatia.api.dto.request.tracking.BackendLogBodyDto
import cz.ixlatia.api.dto.response.ErrorResponse
import network.result.NetworkResult
import retrofit2.Response
import java.io.IOException

class BackendLogEventsService(private val api: BackendLogApi): ApiRepositoryBase() {
    suspend fun sendEvent(dto: BackendLogBodyDto): NetworkResult<Unit> {
        val response: Response<Unit>? = api.sendLog(dto)
        val reader = errorReader
        return if (response != null && response.isSuccessful && response.body() != null) {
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
                    // Only a parsed error picks the variant: 401 gives Unauthorized, 403 and 503
                    // give Restricted, and any other code gives Server.
                    return when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                NetworkResult.Error.Message(response.code(), response.message())
            } catch (e: IOException) {
                // An IOException raised while reading the error body becomes Generic.
                NetworkResult.Error.Generic(e)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
