/*
 * Turns the RxJava Result of a call that returns Unit into a NetworkResult, using the same branch
 * order as the other converters. A successful response with no body still counts as Success(Unit),
 * so only transport errors, error responses and missing responses produce errors. Error bodies are
 * parsed with the repository's errorReader and classified by status code.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import network.result.NetworkResult
import mapper.ExceptionMapper
import java.io.IOException

class ErrorResponseConverter(repository: CatalogApi) : (CallResult<Unit>) -> NetworkResult<Unit> {
    /**
     * CatalogApi must be an ApiRepositoryBase for this assignment to compile; only its errorReader
     * is used.
     */
    private val repository: ApiRepositoryBase = repository

    @Suppress("UNCHECKED_CAST")
    override fun invoke(apiCallResult: CallResult<Unit>): NetworkResult<Unit> {
        val reader = repository.errorReader
        val throwable = apiCallResult.error()
        if (throwable != null) {
            return ExceptionMapper.map(throwable) as NetworkResult<Unit>
        }
        val response = apiCallResult.response()
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // A 2xx with no body, such as a 204, succeeds with Unit as its value.
            NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
        } else if (response != null) {
            try {
                val errorBody = response.errorBody()?.string()
                // A null error body is parsed as "{}", so an absent "error" field leads to Message
                // with the reason phrase.
                val errorResponse = reader.readValue<ErrorResponse?>(errorBody ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // The mapping is 401 to Unauthorized, 403 and 503 to Restricted, and
                    // everything else to Server.
                    return when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(response.code(), error)
                        403, 503 -> NetworkResult.Error.Restricted(response.code(), error)
                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                NetworkResult.Error.Message(response.code(), response.message())
            } catch (e: IOException) {
                NetworkResult.Error.Generic(e) as NetworkResult<Unit>
            }
        } else {
            // Neither an error nor a response was present.
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
