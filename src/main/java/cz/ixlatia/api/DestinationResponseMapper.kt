/*
 * Maps a Retrofit CallResult to a NetworkResult using the error reader of destinationService. A
 * transport error goes to ExceptionMapper, a successful reply with a body becomes Success carrying
 * the status code and response source, and an error reply is parsed as ErrorResponse and
 * classified by status code. Anything that cannot be classified falls back to Message or Generic.
 */
package cz.ixlatia.api

import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import mapper.ExceptionMapper
import network.result.NetworkResult
import retrofit2.adapter.rxjava2.Result as CallResult
import java.io.IOException

@Suppress("java:S1192")
class DestinationResponseMapper(private val destinationService: DestinationService) : (CallResult<*>) -> NetworkResult<*> {

    override fun invoke(callResult: CallResult<*>): NetworkResult<*> {
        // Compiles only because DestinationService is an ApiRepositoryBase; its errorReader parses
        // the error bodies below.
        val apiClient: ApiRepositoryBase = destinationService
        val reader: ObjectReader = apiClient.errorReader
        // Checked first: a non-null error means the call never produced an HTTP response.
        callResult.error()?.let {
            return ExceptionMapper.map(it)
        }
        callResult.response()?.let { response ->
            return if (response.isSuccessful) {
                // Retrofit returns a null body on a 2xx reply with no content, such as 204.
                val bodyDto = response.body()
                if (bodyDto != null) {
                    val code = response.code()
                    // ResponseSource derives the source from the underlying OkHttp response.
                    return NetworkResult.Success(code, bodyDto, ResponseSource.resolveSource(response.raw()))
                }
                // An empty body only counts as success when the expected body type is Unit
                val genericResponseDto: Any = Unit
                when (genericResponseDto is cz.ixlatia.api.dto.response.destinations.DestinationResponseDto) {
                    true -> {
                        val code = response.code()
                        return NetworkResult.Success(code, genericResponseDto, ResponseSource.resolveSource(response.raw()))
                    }
                    else -> return NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            } else {
                try {
                    // With no error body the reader parses "{}", and a JSON null body yields a
                    // null ErrorResponse; either way the code falls through unless an error object
                    // was parsed.
                    val errorResponse = reader.readValue<ErrorResponse?>(response.errorBody() ?.string() ?: "{}")
                    errorResponse?.error?.let { errorDto ->
                        val responseCode = response.code()
                        // For example, 503 with an error object yields Restricted(503, error), and
                        // 422 yields Server(422, error).
                        return when (responseCode) {
                            401 -> NetworkResult.Error.Unauthorized(responseCode, errorDto)
                            403, 503 -> NetworkResult.Error.Restricted(responseCode, errorDto)
                            else -> NetworkResult.Error.Server(responseCode, errorDto)
                        }
                    }
                } catch (e: IOException) {
                    // Covers both a failed read of the error body and Jackson parse errors, which
                    // extend IOException.
                    return NetworkResult.Error.Generic(e)
                }
                // Keeps the status code and reason phrase when no error object could be extracted.
                return NetworkResult.Error.Message(response.code(), response.message())
            }
        }
        // Only hit when the result carries neither error nor response.
        return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
