/*
 * Maps a Retrofit Result from calls whose success carries no payload into a NetworkResult, parsing
 * error bodies with the error reader of the enclosing IxlatiaService. Errors are handled the same
 * way as in the DTO mappers; only the empty-body case differs.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import logging.Logger
import network.result.NetworkResult
import mapper.ExceptionMapper
import java.io.IOException
import java.net.HttpURLConnection

class UnitResponseMapper(private val outer: IxlatiaService) :
    (CallResult<*>) -> NetworkResult<*> {

    @Suppress("CyclomaticComplexMethod")
    override fun invoke(it: CallResult<*>): NetworkResult<*> {
        val errorReader = outer.errorReader
        val throwable = it.error()
        if (throwable != null) {
            return ExceptionMapper.map(throwable)
        }
        val response = it.response()
        return if (response != null && response.isSuccessful && response.body() != null) {
            NetworkResult.Success(
                response.code(),
                response.body()!!,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null && response.isSuccessful) {
            // Unlike the DTO mappers, an empty 2xx body always counts as success, so a 204 yields
            // Success with Unit and the code 204.
            NetworkResult.Success(
                response.code(),
                Unit,
                ResponseSource.resolveSource(response.raw())
            )
        } else if (response != null) {
            try {
                // A null error body is parsed as "{}", so the code still falls through to
                // Message.
                val errorJson = response.errorBody()?.string() ?: "{}"
                val dto = errorReader
                    .readValue<ErrorResponse>(errorJson)
                val error = dto?.error
                if (error != null) {
                    // 401 gives Unauthorized, 403 and 503 give Restricted, and any other failing
                    // code with a parsed error gives Server.
                    return when (response.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkResult.Error.Unauthorized(
                            response.code(),
                            error
                        )

                        HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_UNAVAILABLE -> NetworkResult.Error.Restricted(
                            response.code(),
                            error
                        )

                        else -> NetworkResult.Error.Server(response.code(), error)
                    }
                }
                // The HTTP reason phrase stands in for the missing error object.
                NetworkResult.Error.Message(
                    response.code(),
                    response.message()
                )
            } catch (e: IOException) {
                // Covers I/O failures while reading the error body or parsing it with the reader.
                NetworkResult.Error.Generic(e)
            }
        } else {
            // A Result that holds neither an error nor a response ends up as this Generic error.
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

}
