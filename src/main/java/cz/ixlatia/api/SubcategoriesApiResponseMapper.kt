/*
 * Turns the Retrofit Result of a subcategories call into a NetworkResult. The CatalogApi supplies
 * the errorReader used to parse failed responses, and the mapper itself holds no state between
 * calls. A transport failure, a 2xx response with a body, and a non-2xx response with or without a
 * parsable error object each lead to a different result. An instance is itself a (Result<Any>) ->
 * NetworkResult<Any> function value.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.category.SubcategoriesDto
import network.result.NetworkResult
import network.result.NetworkResult.Success
import network.result.NetworkResult.Error.Generic as ExceptionFailure
import network.result.NetworkResult.Error.Restricted as ForbiddenError
import network.result.NetworkResult.Error.Message as HttpFailure
import network.result.NetworkResult.Error.Server as ServerErrorFailure
import network.result.NetworkResult.Error.Unauthorized as UnauthorizedFailure

import java.io.IOException

class SubcategoriesApiResponseMapper(
    private val service: CatalogApi,
) : (retrofit2.adapter.rxjava2.Result<Any>) -> NetworkResult<Any> {

    override fun invoke(result: retrofit2.adapter.rxjava2.Result<Any>): NetworkResult<Any> {
        val errorReader = service.errorReader
        val throwable = result.error()
        // Checked first because a Result carrying an error has no response to inspect.
        if (throwable != null) {
            return ExceptionFailure(throwable)
        }
        val response = result.response()
        val body = response?.body()
        // The Success source is taken from the raw OkHttp response, not the converted body.
        if (response?.isSuccessful == true && body != null) {
            return Success(
                httpCode = response.code(),
                content = body,
                source = ResponseSource.resolveSource(response.raw())
            )
        } else if (response?.isSuccessful == true) {
            // A 2xx status with a null body lands here; the subject is Unit, not a
            // SubcategoriesDto, so the KotlinNullPointerException failure is produced.
            return when (Unit as Any) {
                is SubcategoriesDto -> Success(
                    httpCode = response.code(),
                    content = Unit as Any,
                    source = ResponseSource.resolveSource(response.raw())
                )
                else -> ExceptionFailure(
                    throwable = kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                )
            }
        } else if (response != null) {
            try {
                // When there is no error body, the fallback parsed is an empty JSON object; either
                // way the result may lack an error field.
                val errorResponse = errorReader.readValue<ErrorResponse>(
                    response.errorBody()?.string() ?: "{}"
                )

                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // 503 is grouped with 403 as ForbiddenError; for example a 422 with an error
                    // object becomes ServerErrorFailure(422, error).
                    return when (response.code()) {
                        401 -> UnauthorizedFailure(response.code(), error)
                        403, 503 -> ForbiddenError(response.code(), error)
                        else -> ServerErrorFailure(response.code(), error)
                    }
                }
                // Used when the error body did not yield an error object, for example an empty 400
                // response.
                return HttpFailure(response.code(), response.message())
            } catch (e: IOException) {
                // Only IOException from reading or parsing is wrapped; anything else is thrown to
                // the caller.
                return ExceptionFailure(e)
            }
        } else {
            // nor response nor error
            return ExceptionFailure(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
