/*
 * Turns an RxJava2 Retrofit call result carrying a CategoryBaseDto into a NetworkResult. Transport
 * errors go to ExceptionMapper; a 2xx with a body becomes Success with code, body and the source
 * resolved from the raw response. Failed responses are classified by status code and by the error
 * read from the error body through the repository's errorReader. A result that has neither an
 * error nor a response ends as Generic wrapping an IllegalArgumentException.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.category.CategoryBaseDto
import retrofit2.adapter.rxjava2.Result as CallResult
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException
import java.net.HttpURLConnection

internal class CategoryBaseConverter(
    repository: CatalogApi
) : (CallResult<CategoryBaseDto>) -> NetworkResult<CategoryBaseDto> {
    /**
     * The CatalogApi argument is held as ApiRepositoryBase, and only its errorReader is used.
     */
    private val repository: ApiRepositoryBase = repository

    override fun invoke(callResult: CallResult<CategoryBaseDto>): NetworkResult<CategoryBaseDto> {
        if (callResult.error() != null) {
            // Turns the transport failure into a result
            return ExceptionMapper.map(callResult.error())
        }

        val body = callResult.response()?.body()
        // Both a 2xx code and a non-null body are needed here; an empty 2xx goes to the next
        // branch.
        return if (callResult.response() != null && callResult.response()!!.isSuccessful && body != null) {
            NetworkResult.Success<CategoryBaseDto>(callResult.response()!!.code(), body, ResponseSource.resolveSource(callResult.response()!!.raw()))
        } else if (callResult.response() != null && callResult.response()!!.isSuccessful) {
            // An empty body can only be delivered as Unit
            val e: Any = Unit
            if (e is CategoryBaseDto) {
                return NetworkResult.Success<CategoryBaseDto>(callResult.response()!!.code(), e, ResponseSource.resolveSource(callResult.response()!!.raw()))
            }
            // A 2xx with no body becomes a Generic error around a KotlinNullPointerException
            // rather than a Success.
            NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        } else callResult.response()?.let {
            try {
                // When there is no error body, "{}" is parsed, so a missing body leads to the
                // Message branch if no error comes out of it.
                val errorResponse = repository.errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
                    // Example: 401 maps to Unauthorized, 403 and 503 to Restricted, and a 422 with
                    // an error to Server, each keeping the code.
                    when (it.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            NetworkResult.Error.Unauthorized(it.code(), error)
                        }
                        503, HttpURLConnection.HTTP_FORBIDDEN -> {
                            NetworkResult.Error.Restricted(it.code(), error)
                        }
                        else -> {
                            NetworkResult.Error.Server(it.code(), error)
                        }
                    }
                } else {
                    // Falls back to the status code and reason phrase when no error was parsed.
                    NetworkResult.Error.Message(it.code(), it.message())
                }
            } catch (e: IOException) {
                // Failures while reading or parsing the error body are returned as Generic, not
                // thrown.
                NetworkResult.Error.Generic(e)
            }
        } ?: NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
