package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.search.SearchRecommendedProductsDto
import network.result.Result2
import java.io.IOException

class RecommendedProductsResponseConverter : (retrofit2.adapter.rxjava2.Result<*>) -> Result2<*> {
    private val apiClient: ApiRepositoryBase

    constructor(searchApiClient: SearchService) {
        this.apiClient = searchApiClient
    }

    /**
     * b is checked before a, so when both are set a is ignored; with neither set the result is an
     * IllegalArgumentException failure.
     */
    override fun invoke(it: retrofit2.adapter.rxjava2.Result<*>): Result2<*> {
        val errorReader = apiClient.errorReader
        return it.error()?.let { e ->
            Result2.Error.Generic(e)
        } ?: (it.response()?.let { retrofitResponse ->
            if (retrofitResponse.isSuccessful && retrofitResponse.body() != null) {
                Result2.Success(retrofitResponse.code(), retrofitResponse.body()!!, ResponseSource.resolveSource(retrofitResponse.raw()))
            } else if (!retrofitResponse.isSuccessful) {
                try {
                    // A missing error body is parsed as an empty JSON object; a parse without an
                    // error field yields HttpFailure with the status code and message.
                    val errorDto = errorReader.readValue<ErrorResponse?>(retrofitResponse.errorBody()?.string() ?: "{}")
                    errorDto?.error?.let { error ->
                        when (retrofitResponse.code()) {
                            // 403 and 503 share ForbiddenError; any other unsuccessful code, such
                            // as 404 or 500, becomes ServerErrorFailure.
                            401 -> Result2.Error.Unauthorized(retrofitResponse.code(), error)
                            403, 503 -> Result2.Error.Restricted(retrofitResponse.code(), error)
                            else -> Result2.Error.Server(retrofitResponse.code(), error)
                        }
                    } ?: Result2.Error.Message(
                        retrofitResponse.code(),
                        retrofitResponse.message()
                    )

                } catch (e: IOException) {
                    // Jackson parse errors extend IOException, so bad error JSON also ends up here
                    // rather than propagating.
                    Result2.Error.Generic(e)
                }
            } else if ((Unit as Any) is SearchRecommendedProductsDto) {
                // An empty successful body is only accepted when the expected type is Unit
                Result2.Success(retrofitResponse.code(), Unit, ResponseSource.resolveSource(retrofitResponse.raw()))
            } else {
                // Reached for a successful response whose body is null.
                val msg =
                    "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                Result2.Error.Generic(kotlin.KotlinNullPointerException(msg))
            }
        } ?: run {
            val msg = "Cannot convert I/O response to ApiResponse"
            Result2.Error.Generic(IllegalArgumentException(msg))
        })
    }
}
