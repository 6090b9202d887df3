/*
 * Turns an RxJava2 Retrofit call result carrying a ProductCategoryHierarchyDto into a
 * NetworkResult. A transport error is passed to ExceptionMapper, and a 2xx response with a body
 * becomes Success with its code, body and the source resolved from the raw response. Other
 * responses are classified by status code and by the error parsed from the error body with the
 * ProductService's errorReader. When the result has neither an error nor a response, it ends as
 * Generic wrapping an IllegalArgumentException.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.product.ProductCategoryHierarchyDto
import retrofit2.adapter.rxjava2.Result as CallResult
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException
import java.net.HttpURLConnection

internal class ProductCategoryHierarchyConverter(
    repository: ProductService
) : (CallResult<ProductCategoryHierarchyDto>) -> NetworkResult<ProductCategoryHierarchyDto> {
    /**
     * Held as ProductService itself; only its errorReader is used.
     */
    private val repository: ProductService = repository

    override fun invoke(callResult: CallResult<ProductCategoryHierarchyDto>): NetworkResult<ProductCategoryHierarchyDto> {
        if (callResult.error() != null) {
            // Turns the transport failure into a result
            return ExceptionMapper.map(callResult.error())
        }

        val body = callResult.response()?.body()
        // Success requires a 2xx code and a non-null body; a 2xx with no body falls to the next
        // branch.
        return if (callResult.response() != null && callResult.response()!!.isSuccessful && body != null) {
            NetworkResult.Success<ProductCategoryHierarchyDto>(callResult.response()!!.code(), body, ResponseSource.resolveSource(callResult.response()!!.raw()))
        } else if (callResult.response() != null && callResult.response()!!.isSuccessful) {
            // An empty body can only be delivered as Unit
            val e: Any = Unit
            if (e is ProductCategoryHierarchyDto) {
                return NetworkResult.Success<ProductCategoryHierarchyDto>(callResult.response()!!.code(), e, ResponseSource.resolveSource(callResult.response()!!.raw()))
            }
            // An empty 2xx is reported as Generic around a KotlinNullPointerException, never as
            // Success with a missing payload.
            NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        } else callResult.response()?.let {
            try {
                // If there is no error body, "{}" is parsed, and a response with no parsed error
                // goes to Message.
                val errorResponse = repository.errorReader.readValue<ErrorResponse>(it.errorBody()?.string() ?: "{}")
                val error = errorResponse?.error
                if (error != null) {
                    // Example: a 401 with an error yields Unauthorized(401, error), 403 or 503
                    // yield Restricted, and 500 yields Server(500, error).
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
                    // Without a parsed error, the status code and reason phrase stand in for it.
                    NetworkResult.Error.Message(it.code(), it.message())
                }
            } catch (e: IOException) {
                // Reading or parsing failures of the error body come back as Generic, not as a
                // thrown IOException.
                NetworkResult.Error.Generic(e)
            }
        } ?: NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
