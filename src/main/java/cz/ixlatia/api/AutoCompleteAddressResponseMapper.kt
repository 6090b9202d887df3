/*
 * Turns a Retrofit RxJava2 Result, which holds either a throwable or an HTTP response, into a
 * NetworkResult for the auto-complete address detail call. The branches are tried in order:
 * transport failure, 2xx with a body, 2xx without a body, non-2xx response, and last a Result
 * holding neither.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.address.AutoCompleteAddressDetailDto
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException

class AutoCompleteAddressResponseMapper(destinationService: DestinationService) : (Any?) -> Any? {
    /**
     * Only errorReader is used from the repository, for parsing error bodies.
     */
    private val repository: ApiRepositoryBase = destinationService

    override fun invoke(value: Any?): Any? {
        // Input that is not a Result throws ClassCastException here.
        val callResult = value as CallResult<*>
        val errorReader = repository.errorReader
        val throwable = callResult.error()
        val response = callResult.response()

        return when {
            throwable != null -> {
                ExceptionMapper.map(throwable)
            }
            response != null && response.isSuccessful && response.body() != null -> {
                // The body is returned as-is with the status code and a source resolved from the
                // raw OkHttp response.
                NetworkResult.Success(
                    response.code(),
                    response.body()!!,
                    ResponseSource.resolveSource(response.raw())
                )
            }
            // Reached only for a 2xx response whose body is null.
            response != null && response.isSuccessful -> {
                // An empty body is only accepted when Unit is the expected body type
                val body: Any = Unit
                if (body is AutoCompleteAddressDetailDto) {
                    NetworkResult.Success(
                        response.code(),
                        body,
                        ResponseSource.resolveSource(response.raw())
                    )
                } else {
                    val exception =
                        kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                    NetworkResult.Error.Generic(exception)
                }
            }
            response != null -> {
                try {
                    // A missing error body is parsed as an empty JSON object instead.
                    val errorBody = response.errorBody()?.string()
                    val errorResponse = errorReader.readValue<ErrorResponse?>(errorBody ?: "{}")
                    val error = errorResponse?.error
                    if (error != null) {
                        val code = response.code()
                        // For example, 403 with a parsed error gives Restricted(403, error), and
                        // 404 gives Server(404, error).
                        when (code) {
                            401 -> NetworkResult.Error.Unauthorized(code, error)
                            403, 503 -> NetworkResult.Error.Restricted(code, error)
                            else -> NetworkResult.Error.Server(code, error)
                        }
                    } else {
                        // Without a parsed error field, the HTTP status message is used.
                        NetworkResult.Error.Message(response.code(), response.message())
                    }
                } catch (e: IOException) {
                    // Only IOException is caught, and other exceptions from reading or parsing
                    // propagate.
                    NetworkResult.Error.Generic(e)
                }
            }
            else -> {
                // Reached when the Result holds neither a throwable nor a response.
                val exception = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                NetworkResult.Error.Generic(exception)
            }
        }
    }
}
