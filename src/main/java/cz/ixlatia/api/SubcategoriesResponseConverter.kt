/*
 * Maps the CallResult of a CatalogApi call to a NetworkResult, parsing error bodies with the
 * errorReader that CatalogApi supplies. A throwable is logged and wrapped as Generic. A successful
 * response with a body becomes Success, tagged with ResponseSource.resolveSource of the raw
 * response. An HTTP error becomes one of the Error types by status code and parsed content.
 */
package cz.ixlatia.api

import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.category.SubcategoriesDto
import kotlin.jvm.internal.Lambda
import retrofit2.adapter.rxjava2.Result as CallResult
import network.result.NetworkResult
import logging.Logger
import java.io.IOException
import java.net.HttpURLConnection

class SubcategoriesResponseConverter(
    private val apiClient: CatalogApi
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Maps a CallResult from a CatalogApi call to NetworkResult. Branch order matters, because a
     * throwable is checked before the response.
     */
    override fun invoke(result: Any?): NetworkResult<*> {
        // Splits the CallResult into its response and error. When both are null, every branch up
        // to the final else is skipped.
        val (apiResponse, throwable) = (result as CallResult<*>).let { it.response() to it.error() }
        val objectReader: ObjectReader = apiClient.errorReader
        // Successful responses without a body are only accepted when the expected body type is Unit
        val unit: Any = Unit

        return when {
            throwable != null -> {
                Logger.e(throwable)
                NetworkResult.Error.Generic(throwable)
            }

            // body() is checked before requireNotNull, so requireNotNull here only narrows the
            // type for Success and does not throw.
            apiResponse != null && apiResponse.isSuccessful && apiResponse.body() != null ->
                NetworkResult.Success(apiResponse.code(), requireNotNull(apiResponse.body()), ResponseSource.resolveSource(apiResponse.raw()))

            apiResponse != null && !apiResponse.isSuccessful -> {
                try {
                    val errorResponse = objectReader.readValue<ErrorResponse>(
                        apiResponse.errorBody()?.string() ?: "{}"
                    )
                    val error: ServerErrorDto? = errorResponse?.error

                    when {
                        error != null -> {
                            when (apiResponse.code()) {
                                HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkResult.Error.Unauthorized(apiResponse.code(), error)
                                HttpURLConnection.HTTP_FORBIDDEN,
                                HttpURLConnection.HTTP_UNAVAILABLE -> NetworkResult.Error.Restricted(apiResponse.code(), error)
                                else -> NetworkResult.Error.Server(apiResponse.code(), error)
                            }
                        }
                        else -> NetworkResult.Error.Message(apiResponse.code(), apiResponse.message())
                    }
                } catch (e: IOException) {
                    // Catches failures reading the error body and Jackson parse errors, which are
                    // IOExceptions. The exception is wrapped but, unlike in the throwable branch,
                    // not logged.
                    NetworkResult.Error.Generic(e)
                }
            }

            apiResponse != null && unit is SubcategoriesDto ->
                NetworkResult.Success(apiResponse.code(), unit, ResponseSource.resolveSource(apiResponse.raw()))

            apiResponse != null ->
                NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))

            else -> {
                // Neither a response nor an error was present, so there is nothing to convert.
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
