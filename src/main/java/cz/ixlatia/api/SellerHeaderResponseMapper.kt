/*
 * Turns a Retrofit RxJava2 Result for the seller header call into a NetworkResult. The branches
 * run in order: a transport throwable, a 2xx response with a body, a 2xx response without one, an
 * error response parsed with the repository's errorReader, and a Result that holds neither.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.category.components.SellerHeaderDto
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException

class SellerHeaderResponseMapper(catalogApi: CatalogApi) : (Any?) -> Any? {
    /**
     * Only errorReader is used from this repository.
     */
    private val repository: ApiRepositoryBase = catalogApi

    override fun invoke(value: Any?): Any? {
        // A non-Result input throws ClassCastException before any branch runs.
        val callResult = value as CallResult<*>
        val errorReader = repository.errorReader
        val throwable = callResult.error()
        val response = callResult.response()

        return when {
            throwable != null -> {
                ExceptionMapper.map(throwable)
            }
            response != null && response.isSuccessful && response.body() != null -> {
                // The non-null body is returned unchanged, with the status code and the source
                // resolved from the raw response.
                NetworkResult.Success(
                    response.code(),
                    response.body()!!,
                    ResponseSource.resolveSource(response.raw())
                )
            }
            // Reached only for a 2xx response with a null body.
            response != null && response.isSuccessful -> {
                // An empty body is only accepted when Unit is the expected body type
                val body: Any = Unit
                if (body is SellerHeaderDto) {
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
                    // A missing error body falls back to an empty JSON object for parsing.
                    val errorResponse = errorReader.readValue<ErrorResponse?>(errorBody ?: "{}")
                    val error = errorResponse?.error
                    if (error != null) {
                        val code = response.code()
                        // For example, 401 with a parsed error gives Unauthorized(401, error), and
                        // 422 gives Server(422, error).
                        when (code) {
                            401 -> NetworkResult.Error.Unauthorized(code, error)
                            403, 503 -> NetworkResult.Error.Restricted(code, error)
                            else -> NetworkResult.Error.Server(code, error)
                        }
                    } else {
                        // Without an error field, the HTTP status message stands in for the error.
                        NetworkResult.Error.Message(response.code(), response.message())
                    }
                } catch (e: IOException) {
                    // Only IOException is caught here, and other exceptions propagate out of
                    // invoke.
                    NetworkResult.Error.Generic(e)
                }
            }
            else -> {
                // Used when the Result has neither a throwable nor a response.
                val exception = IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                NetworkResult.Error.Generic(exception)
            }
        }
    }
}
