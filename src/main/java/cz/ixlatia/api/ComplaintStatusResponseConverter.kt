/*
 * Turns the RxJava Result of a ComplaintStatusDto call into a NetworkResult. The branches run in a
 * fixed order: a transport throwable first, then a successful response with a body, a successful
 * response without one, an error response, and finally no response at all. Error responses have
 * their error body parsed with the repository's errorReader, and the parsed error is classified by
 * status code. Only errorReader is taken from the repository.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.complaint.ComplaintStatusDto
import network.result.NetworkResult
import mapper.ExceptionMapper
import java.io.IOException

class ComplaintStatusResponseConverter(repository: RecipeApi) : (CallResult<ComplaintStatusDto>) -> NetworkResult<ComplaintStatusDto> {
    /**
     * The assignment compiles only because RecipeApi is an ApiRepositoryBase.
     */
    private val repository: ApiRepositoryBase = repository

    @Suppress("UNCHECKED_CAST")
    override fun invoke(apiCallResult: CallResult<ComplaintStatusDto>): NetworkResult<ComplaintStatusDto> {
        val reader = repository.errorReader
        val throwable = apiCallResult.error()
        if (throwable != null) {
            // A transport failure returns here, so response() is read only when error() is null.
            return ExceptionMapper.map(throwable) as NetworkResult<ComplaintStatusDto>
        }
        val response = apiCallResult.response()
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // An empty body is only accepted when the expected body type is Unit
            val unit: Any = Unit
            // This passes only if Unit is a ComplaintStatusDto; otherwise a 2xx response with no
            // body becomes a Generic error wrapping KotlinNullPointerException.
            if (unit is ComplaintStatusDto) {
                NetworkResult.Success(response.code(), unit, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            try {
                val errorBody = response.errorBody()?.string()
                // A missing error body is parsed as "{}". For example, a 404 with no body yields a
                // null error, and control falls through to Message(404, reason phrase).
                val errorResponse = reader.readValue<ErrorResponse?>(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // A 401 maps to Unauthorized, 403 or 503 to Restricted, and any other code,
                    // for example 500, to Server.
                    return when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                NetworkResult.Error.Message(response.code(), response.message())
            } catch (e: IOException) {
                // An IOException raised while reading or parsing the error body is reported as
                // Generic instead of being thrown.
                NetworkResult.Error.Generic(e) as NetworkResult<ComplaintStatusDto>
            }
        } else {
            // This is reached when the Result holds neither an error nor a response.
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
