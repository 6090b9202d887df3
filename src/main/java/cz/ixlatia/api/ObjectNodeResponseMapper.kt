/*
 * Converts a Retrofit RxJava2 Result for the object-node data call into a NetworkResult. The order
 * of checks matters: a throwable wins over everything, then a 2xx response with a body, a 2xx
 * response without one, a non-2xx response parsed through the repository's errorReader, and
 * finally a Result with neither part.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ObjectNodeDataResponse
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException

class ObjectNodeResponseMapper(destinationApi: DestinationApi) : (Any?) -> Any? {
    /**
     * The repository serves only as the source of errorReader.
     */
    private val repository: ApiRepositoryBase = destinationApi

    override fun invoke(value: Any?): Any? {
        // Anything other than a Result throws ClassCastException at this cast.
        val callResult = value as CallResult<*>
        val errorReader = repository.errorReader
        val throwable = callResult.error()
        val response = callResult.response()

        return when {
            throwable != null -> {
                ExceptionMapper.map(throwable)
            }
            response != null && response.isSuccessful && response.body() != null -> {
                // The body is kept as-is, paired with the status code and the source from the raw
                // OkHttp response.
                NetworkResult.Success(
                    response.code(),
                    response.body()!!,
                    ResponseSource.resolveSource(response.raw())
                )
            }
            // Only a successful response whose body is null reaches this branch.
            response != null && response.isSuccessful -> {
                // An empty body is only accepted when Unit is the expected body type
                val body: Any = Unit
                if (body is ObjectNodeDataResponse) {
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
                    val errorBody = response.errorBody()?.string()
                    // With no error body, an empty JSON object is parsed in its place.
                    val errorResponse = errorReader.readValue<ErrorResponse?>(errorBody ?: "{}")
                    val error = errorResponse?.error
                    if (error != null) {
                        val code = response.code()
                        // For example, 403 and 503 both give Restricted, while 400 gives
                        // Server(400, error).
                        when (code) {
                            401 -> NetworkResult.Error.Unauthorized(code, error)
                            403, 503 -> NetworkResult.Error.Restricted(code, error)
                            else -> NetworkResult.Error.Server(code, error)
                        }
                    } else {
                        // When no error field is parsed, the status code and HTTP message are
                        // returned.
                        NetworkResult.Error.Message(response.code(), response.message())
                    }
                } catch (e: IOException) {
                    // Only IOException is caught, so other exceptions propagate.
                    NetworkResult.Error.Generic(e)
                }
            }
            else -> {
                val exception = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                NetworkResult.Error.Generic(exception)
            }
        }
    }
}
