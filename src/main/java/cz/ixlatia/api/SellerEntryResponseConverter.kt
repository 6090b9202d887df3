/*
 * Maps a Retrofit RxJava2 Result to NetworkResult using the error reader of a CatalogApi. Thrown
 * errors go to ExceptionMapper. A 2xx body is passed through as Any. A 2xx response with a null
 * body succeeds only if Unit passes the SellerEntryPopUpDto type test. Non-2xx responses are
 * parsed into ErrorResponse and sorted by status code into Unauthorized, Restricted, Server or
 * Message.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.category.components.SellerEntryPopUpDto
import kotlin.Function1 as Callback2
import exceptions.EmptyResponseException
import logging.Logger
import network.result.NetworkResult
import mapper.ExceptionMapper
import java.io.IOException

/**
 * Maps a CallResult to NetworkResult. The branch order matters: a throwable is checked before the
 * response, and a body-bearing success before a body-less one.
 */
class SellerEntryResponseConverter(
    preferencesAdapter: CatalogApi
) : Callback2<CallResult<Any?>, NetworkResult<Any?>> {

    /**
     * Assigning CatalogApi to ApiRepositoryBase limits use to the base type. Only errorReader is
     * read.
     */
    private val repository: ApiRepositoryBase = preferencesAdapter

    override fun invoke(callResult: CallResult<Any?>): NetworkResult<Any?> {
        // Read before the error check, so the reader is fetched even for a call that threw.
        val typeConverter = repository.errorReader
        val t = callResult.error()
        if (t != null) {
            return ExceptionMapper.map(t)
        }

        val response = callResult.response()

        return if (response?.isSuccessful == true && response.body() != null) {
            // The cast to Any succeeds because the condition has already checked that the body is
            // non-null.
            val typedBody = response.body() as Any
            NetworkResult.Success(response.code(), typedBody, ResponseSource.resolveSource(response.raw()))
        } else if (response?.isSuccessful == true) {
            // An empty body is only accepted when Unit fits the expected body type
            val empty: Any = Unit
            // Passes only if Unit is an instance of SellerEntryPopUpDto. Otherwise a body-less
            // 2xx, such as 204, gives Generic wrapping EmptyResponseException.
            if (empty is SellerEntryPopUpDto) {
                NetworkResult.Success(response.code(), empty, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(
                    EmptyResponseException(
                        "Received successful server response but empty body. " +
                                "Not sure how to convert it to ApiResponse. " +
                                "In this case you are advised to use ApiResponse<Unit>",
                    )
                )
            }
        } else if (response != null) {
            try {
                // A missing error body becomes "{}" before parsing, so the reader never receives
                // null text.
                @Suppress("UNCHECKED_CAST")
                val error: ErrorResponse? =
                    typeConverter.readValue(response.errorBody()?.string() ?: "{}")
                // Both the parsed object and its error field must be non-null, or the result is
                // Message with the HTTP reason phrase.
                if (error != null && error.error != null) {
                    when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                        // 403 and 503 map to Restricted and 401 maps to Unauthorized. For example,
                        // 422 with an error object becomes Server(422, dto).
                        503, 403 -> NetworkResult.Error.Restricted(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                        else -> NetworkResult.Error.Server(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                // Only IOException is caught. Other exceptions thrown while reading or casting
                // propagate to the caller.
                NetworkResult.Error.Generic(e)
            }
        } else {
            // Reached only when the Result carries neither an error nor a response.
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
