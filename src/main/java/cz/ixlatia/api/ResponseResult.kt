package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import network.result.NetworkResult
import retrofit2.Response
import java.io.IOException

/**
 * The rule every service applies to a finished call: a 2xx with a body is Success, an empty 2xx is
 * Success only where Unit is expected, an error body with an error object picks the error type by
 * status (401 Unauthorized, 403 and 503 Restricted, else Server), and without one only the status
 * and message are kept.
 */
internal fun <T> ApiRepositoryBase.toResult(response: Response<T>): NetworkResult<T> {
    val body = response.body()
    if (response.isSuccessful) {
        return if (body != null) NetworkResult.Success(response.code(), body, ResponseSource.resolveSource(response.raw()))
        else NetworkResult.Error.Generic(KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
    }
    return try {
        val error = errorReader.readValue<ErrorResponse?>(response.errorBody()?.string() ?: "{}")?.error
        when {
            error == null -> NetworkResult.Error.Message(response.code(), response.message())
            response.code() == 401 -> NetworkResult.Error.Unauthorized(response.code(), error)
            response.code() == 403 || response.code() == 503 -> NetworkResult.Error.Restricted(response.code(), error)
            else -> NetworkResult.Error.Server(response.code(), error)
        }
    } catch (e: IOException) {
        NetworkResult.Error.Generic(e)
    }
}

/** [toResult] for calls whose success carries no body. */
internal fun ApiRepositoryBase.toUnitResult(response: Response<Unit>): NetworkResult<Unit> =
    if (response.isSuccessful) NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
    else toResult(response)
