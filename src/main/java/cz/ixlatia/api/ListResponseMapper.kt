/*
 * Maps a Retrofit Result whose body is an untyped list into a NetworkResult of List<*>. It follows
 * the same order as the single-object mappers: throwable, successful body, successful empty body,
 * error response, fallback. The list's element types are not checked here, so callers cast
 * elements themselves. Error bodies go through errorReader, taken from the ApiRepositoryBase by
 * with(service), and the parsed error and status code choose the error subtype.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import retrofit2.adapter.rxjava2.Result
import logging.Logger
import network.result.NetworkResult
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Maps a Result of an untyped list to NetworkResult; objectReader is resolved from service through with.
 */
class ListResponseMapper(
    private val service: ApiRepositoryBase
) : (Result<List<*>>) -> NetworkResult<List<*>> {

    /**
     * Unlike the other mappers, this one uses a block body, so the when's value is returned
     * explicitly from invoke.
     */
    override fun invoke(result: Result<List<*>>): NetworkResult<List<*>> {
        with(service) {
            return when {
                // Evaluated first because a Result with a throwable has no response to inspect.
                // The throwable is logged and wrapped as Generic.
                result.error() != null -> result.error().let { throwable ->
                    Logger.e(throwable)
                    NetworkResult.Error.Generic(throwable)
                }
                // Requires both a 2xx status and a non-null body, which keeps the body()!! below
                // from failing.
                result.response()?.isSuccessful == true
                        && result.response().body() != null -> result.response().let {
                    NetworkResult.Success(
                        it.code(),
                        it.body()!!,
                        ResponseSource.resolveSource(it.raw())
                    )
                }
                // A successful response without a body is only accepted when Unit is the expected type
                result.response()?.isSuccessful == true -> (Unit as Any).let {
                    if (it !is List<*>) {
                        val exception = KotlinNullPointerException(
                            "Received successful server response but empty body. " +
                            "Not sure how to convert it to ApiResponse. " +
                            "In this case you are advised to use ApiResponse<Unit>"
                        )

                        NetworkResult.Error.Generic(exception)
                    } else {
                        NetworkResult.Success(
                            result.response().code(),
                            it,
                            ResponseSource.resolveSource(result.response().raw())
                        )
                    }
                }
                // Any response left at this point is non-successful, such as a 400 or 500.
                result.response() != null -> {
                    return try {
                        // An absent error body is parsed as "{}", giving a null error and
                        // Message.
                        val jsonBody = result.response().errorBody()?.string() ?: "{}"
                        // The safe call yields null both when readValue returns null and when the
                        // parsed ErrorResponse has no error.
                        val error = errorReader.readValue<ErrorResponse?>(jsonBody)
                            ?.error

                        when {
                            error != null -> {
                                // The HTTP status refines the outcome only once a server error
                                // exists: 401 maps to Unauthorized, 503 and 403 to Restricted, and
                                // anything else to Server.
                                when (result.response().code()) {
                                    401 -> NetworkResult.Error.Unauthorized(
                                        result.response().code(),
                                        error
                                    )
                                    503, 403 -> NetworkResult.Error.Restricted(
                                        result.response().code(),
                                        error
                                    )
                                    else -> NetworkResult.Error.Server(result.response().code(), error)
                                }
                            }
                            else -> NetworkResult.Error.Message(
                                result.response().code(),
                                result.response().message()
                            )
                        }
                    } catch (e: IOException) {
                        // An IOException thrown while reading or parsing the error body becomes
                        // Generic instead of escaping.
                        NetworkResult.Error.Generic(e)
                    }
                }
                else -> {
                    // Reached only when the Result holds neither a throwable nor a response.
                    val exception =
                        IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                    NetworkResult.Error.Generic(exception)
                }
            }
        }
    }
}
