package cz.ixlatia.api

import calls.CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import network.ApiResponse
import java.io.IOException

class ErrorResponseConverter(repository: UnitResponseService) : (CallResult<Unit>) -> ApiResponse<Unit> {
    private val repository: ApiRepositoryBase = repository

    @Suppress("UNCHECKED_CAST")
    override fun invoke(apiCallResult: CallResult<Unit>): ApiResponse<Unit> {
        val reader = repository.errorReader
        val throwable = apiCallResult.error
        // A transport error takes precedence, so the response is not examined when the error is
        // set.
        if (throwable != null) {
            return androidx.activity.result.d_2.e(timber.log.Timber.Forest, throwable, throwable) as ApiResponse<Unit>
        }
        val response = apiCallResult.response
        return if (response != null && response.isSuccessful && response.body() != null) {
            ApiResponse.Success(response.code(), response.body()!!, responseSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // The body type is Unit, so a successful empty response, such as a 204, is still a
            // Success.
            ApiResponse.Success(response.code(), Unit, responseSource(response.raw()))
        } else if (response != null) {
            try {
                val errorBody = response.errorBody()?.string()
                // A missing error body is read as "{}", which gives no error field and so falls
                // through to Unknown.
                val errorResponse = reader.readValue<ErrorResponse?>(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // A 401 maps to Unauthorized, 403 and 503 map to Unavailable, and other codes
                    // with a parsed error map to Server.
                    return when (response.code()) {
                        401 -> ApiResponse.Failure.Unauthorized(response.code(), error)
                        403, 503 -> ApiResponse.Failure.Unavailable(response.code(), error)
                        else -> ApiResponse.Failure.Server(response.code(), error)
                    }
                }
                ApiResponse.Failure.Unknown(response.code(), response.message())
            } catch (e: IOException) {
                android.support.v4.media.session.d_2.n(e, e) as ApiResponse<Unit>
            }
        } else {
            // This is reached only when CallResult carries neither an error nor a response.
            ApiResponse.Failure.Exception(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
