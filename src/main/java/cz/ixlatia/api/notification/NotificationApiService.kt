/*
 * Wraps NotificationApi, always passing "v1" as the API version, and maps each Retrofit Response
 * onto a NetworkResult. All three methods follow one ladder: a 2xx with a body becomes Success
 * with the status code, the body and a source resolved from the raw OkHttp response; a 2xx without
 * a body is handled per method; a non-2xx has its error body read through the inherited
 * errorReader and is classified by status; a null response becomes Error.Generic. Calls keep no
 * state of their own beyond the injected api.
 */
package cz.ixlatia.api.notification

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.notification.NotificationDto
import cz.ixlatia.api.dto.response.notification.NotificationStatsDto
import cz.ixlatia.api.ResponseSource
import network.result.NetworkResult
import retrofit2.Response
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Each call maps its Response onto NetworkResult: a body gives Success, a failed status becomes a typed
 * Failure, and a null response becomes Failure.Exception.
 */
class NotificationApiService(private val api: NotificationApi) : ApiRepositoryBase() {

    /**
     * Takes no paging or id argument; only the body type of the success branch differs from the
     * other methods.
     */
    suspend fun getNotificationStats(): NetworkResult<NotificationStatsDto> {
        val response: Response<NotificationStatsDto>? = api.getNotificationStats("v1")
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // An empty body only converts when Unit is the expected result type
            val unit: Any = Unit
            if (unit is NotificationStatsDto) {
                NetworkResult.Success(response.code(), unit, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            try {
                // string() reads and consumes the OkHttp error body and may throw IOException,
                // caught below; a missing error body becomes "{}", so the reader gets an empty
                // JSON object instead of null.
                val errorBody = response.errorBody()?.string()
                // Jackson parse failures are JsonProcessingException, a subtype of IOException, so
                // a malformed error body also lands in Error.Generic instead of propagating.
                val errorResponse: ErrorResponse? = errorReader.readValue(errorBody ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
                    // Status picks the error type only when the body carried an error: 401 gives
                    // Unauthorized, 403 and 503 give Restricted, and anything else, such as 404 or
                    // 500, gives Server.
                    return when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                // Without a parsed error, the reason phrase from the status line is used, e.g. 404
                // with "Not Found".
                NetworkResult.Error.Message(response.code(), response.message())
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

    /**
     * Always asks for page 0 with a size of 500, so one call returns only what the server sends
     * for that single page; the suppression covers the unchecked List cast below.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getNotifications(): NetworkResult<List<NotificationDto>> {
        val response: Response<List<NotificationDto>>? = api.getNotifications("v1", 0, 500)
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // An empty body only converts when Unit is the expected result type
            val unit: Any = Unit
            if (unit is List<*>) {
                NetworkResult.Success(response.code(), unit as List<NotificationDto>, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            try {
                val errorBody = response.errorBody()?.string()
                // Same error-body handling as in getNotificationStats: an absent body becomes
                // "{}", and read or parse failures become Error.Generic.
                val errorResponse: ErrorResponse? = errorReader.readValue(errorBody ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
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
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

    /**
     * With Unit as the body type, an empty success, such as a 204 for which Retrofit gives a null
     * body, becomes a normal Success carrying Unit rather than an error.
     */
    suspend fun markNotificationAsRead(id: Long): NetworkResult<Unit> {
        val response: Response<Unit>? = api.markNotificationAsRead("v1", id)
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
        } else if (response != null) {
            try {
                val errorBody = response.errorBody()?.string()
                val errorResponse: ErrorResponse? = errorReader.readValue(errorBody ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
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
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
