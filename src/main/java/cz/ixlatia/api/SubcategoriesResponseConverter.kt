package cz.ixlatia.api

import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.category.SubcategoriesDto
import kotlin.jvm.internal.Lambda
import retrofit2.adapter.rxjava2.Result as CallResult
import network.result.Result2
import logging.Logger
import java.io.IOException
import java.net.HttpURLConnection

class SubcategoriesResponseConverter(
    private val apiClient: CatalogApi
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Maps a CallResult from a CatalogApi call to Result2. Branch order matters, because a
     * throwable is checked before the response.
     */
    override fun invoke(result: Any?): Result2<*> {
        // Throws ClassCastException if result is not a CallResult.
        val (apiResponse, throwable) = (result as CallResult<*>).let { it.response() to it.error() }
        val objectReader: ObjectReader = apiClient.errorReader
        // Successful responses without a body are only accepted when the expected body type is Unit
        val unit: Any = Unit

        return when {
            // The call failed before a usable response existed; the error is logged and then
            // wrapped.
            throwable != null -> {
                Logger.e(throwable)
                Result2.Error.Generic(throwable)
            }

            // 2xx with a non-null body: the body is returned unchanged with its status code and
            // resolved source.
            apiResponse != null && apiResponse.isSuccessful && apiResponse.body() != null ->
                Result2.Success(apiResponse.code(), requireNotNull(apiResponse.body()), ResponseSource.resolveSource(apiResponse.raw()))

            // Non-2xx: the error body is read as ErrorResponse, and an absent error body is parsed
            // as an empty JSON object.
            apiResponse != null && !apiResponse.isSuccessful -> {
                try {
                    val errorResponse = objectReader.readValue<ErrorResponse>(
                        apiResponse.errorBody()?.string() ?: "{}"
                    )
                    val error: ServerErrorDto? = errorResponse?.error

                    when {
                        error != null -> {
                            when (apiResponse.code()) {
                                // 401 becomes Unauthorized, 403 and 503 become Restricted, and
                                // other codes become Server.
                                HttpURLConnection.HTTP_UNAUTHORIZED -> Result2.Error.Unauthorized(apiResponse.code(), error)
                                HttpURLConnection.HTTP_FORBIDDEN,
                                HttpURLConnection.HTTP_UNAVAILABLE -> Result2.Error.Restricted(apiResponse.code(), error)
                                else -> Result2.Error.Server(apiResponse.code(), error)
                            }
                        }
                        else -> Result2.Error.Message(apiResponse.code(), apiResponse.message())
                    }
                } catch (e: IOException) {
                    // Covers both I/O failures and malformed JSON, since Jackson parse errors
                    // extend IOException.
                    Result2.Error.Generic(e)
                }
            }

            apiResponse != null && unit is SubcategoriesDto ->
                Result2.Success(apiResponse.code(), unit, ResponseSource.resolveSource(apiResponse.raw()))

            // A successful response with an empty body is reported as an error.
            apiResponse != null ->
                Result2.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))

            else -> {
                // The CallResult held neither a response nor a throwable.
                Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
