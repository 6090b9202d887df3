/*
 * Converts an RxJava2 Retrofit Result from the search service's recommended-products call into a
 * NetworkResult. A transport error becomes Generic. A 2xx response with a body becomes Success,
 * tagged with the source resolved from the raw OkHttp response. A failed response is decoded with
 * the service's error reader, and its status code picks the error subtype. A Result carrying
 * neither an error nor a response ends as Generic.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.search.SearchRecommendedProductsDto
import network.result.NetworkResult
import java.io.IOException

class RecommendedProductsResponseConverter : (retrofit2.adapter.rxjava2.Result<*>) -> NetworkResult<*> {
    /**
     * The search service seen through its ApiRepositoryBase type; only its errorReader is read,
     * once per invoke.
     */
    private val apiClient: ApiRepositoryBase

    constructor(searchApiClient: SearchService) {
        this.apiClient = searchApiClient
    }

    override fun invoke(it: retrofit2.adapter.rxjava2.Result<*>): NetworkResult<*> {
        val errorReader = apiClient.errorReader
        return it.error()?.let { e ->
            NetworkResult.Error.Generic(e)
        } ?: (it.response()?.let { retrofitResponse ->
            if (retrofitResponse.isSuccessful && retrofitResponse.body() != null) {
                NetworkResult.Success(retrofitResponse.code(), retrofitResponse.body()!!, ResponseSource.resolveSource(retrofitResponse.raw()))
            } else if (!retrofitResponse.isSuccessful) {
                try {
                    // The error body can be read once and is consumed here, with "{}" used when it
                    // is absent. Jackson parse errors and read errors are both IOExceptions, so
                    // each ends in Generic.
                    val errorDto = errorReader.readValue<ErrorResponse?>(retrofitResponse.errorBody()?.string() ?: "{}")
                    // Example: a 403 with a readable error becomes Restricted(403, error). If the
                    // parsed value or its error is null, the result is Message(code, HTTP status
                    // message).
                    errorDto?.error?.let { error ->
                        when (retrofitResponse.code()) {
                            401 -> NetworkResult.Error.Unauthorized(retrofitResponse.code(), error)
                            403, 503 -> NetworkResult.Error.Restricted(retrofitResponse.code(), error)
                            else -> NetworkResult.Error.Server(retrofitResponse.code(), error)
                        }
                    } ?: NetworkResult.Error.Message(
                        retrofitResponse.code(),
                        retrofitResponse.message()
                    )

                } catch (e: IOException) {
                    NetworkResult.Error.Generic(e)
                }
            } else if ((Unit as Any) is SearchRecommendedProductsDto) {
                // An empty successful body is only accepted when the expected type is Unit
                NetworkResult.Success(retrofitResponse.code(), Unit, ResponseSource.resolveSource(retrofitResponse.raw()))
            } else {
                val msg =
                    "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                NetworkResult.Error.Generic(kotlin.KotlinNullPointerException(msg))
            }
        } ?: run {
            // This handles a Result that holds neither a throwable nor a response.
            val msg = "Cannot convert I/O response to ApiResponse"
            NetworkResult.Error.Generic(IllegalArgumentException(msg))
        })
    }
}
