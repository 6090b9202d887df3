/*
 * Converts a Retrofit RxJava2 Result for the category product ids call into a NetworkResult. It
 * returns the mapped transport error if one exists, otherwise Success for a 2xx response with a
 * body, and otherwise either an empty-body outcome or an HTTP failure classified by status code.
 * The error reader comes from the CatalogApi instance. Unlike the ExceptionMapper route for
 * transport errors, an IOException while reading a failed response is wrapped directly in
 * Failure.Generic.
 */
package cz.ixlatia.api

import mapper.ExceptionMapper
import network.result.NetworkResult.Error as Failure
import network.result.NetworkResult.Success
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.category.CategoryProductIdsDto
import exceptions.EmptyResponseException
import java.io.IOException

/**
 * The CatalogApi is held only to read its errorReader during each invoke call.
 */
class CategoryProductIdsResponseMapper2(private val repository: CatalogApi) : (retrofit2.adapter.rxjava2.Result<Any>) -> network.result.NetworkResult<Any> {
    override fun invoke(result: retrofit2.adapter.rxjava2.Result<Any>): network.result.NetworkResult<Any> {
        // The error reader is fetched once per call, before any branch decides the outcome.
        return result.let { it: retrofit2.adapter.rxjava2.Result<Any> ->
            val reader = repository.errorReader
            // A non-null throwable means the call itself failed, so no response is inspected.
            result.error().let { it: Throwable? ->
                if (it != null) {
                    ExceptionMapper.map(it)
                } else {
                    // Each nested lambda names its parameter it, so inside this block it is the
                    // Retrofit response, not the Result.
                    result.response().let { it: retrofit2.Response<Any>? ->
                        it?.takeIf { it.isSuccessful && it.body() != null }
                            ?.let {
                                // Only a 2xx status with a non-null body lands here; the body is
                                // taken with !! after the takeIf check.
                                Success(
                                    it.code(),
                                    it.body()!!,
                                    ResponseSource.resolveSource(it.raw())
                                )
                            }
                            ?: if (it?.isSuccessful == true) {
                                // An empty body is only accepted when the expected body type is Unit
                                (Unit as? CategoryProductIdsDto)
                                    ?.let { _ ->
                                        Success(
                                            it.code(),
                                            Unit,
                                            ResponseSource.resolveSource(it.raw())
                                        )
                                    }
                                    ?: run {
                                        // When the Unit cast fails, a 2xx with an empty body is
                                        // returned as this Generic error.
                                        Failure.Generic(
                                            EmptyResponseException(
                                                "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                                            )
                                        )
                                    }
                            } else {
                                // Here the response is either non-2xx or null.
                                if (it != null) {
                                    try {
                                        // The error body is consumed as a string, and "{}" is
                                        // parsed when no error body exists; a null result or null
                                        // error field leads to Failure.Message.
                                        reader.readValue<ErrorResponse>(
                                            it.errorBody()?.string() ?: "{}"
                                        )
                                            ?.error
                                            ?.let { e ->
                                                when (it.code()) {
                                                    // Worked example: a 401 whose body holds an error
                                                    // yields Unauthorized(401, e); 403 and 503 yield
                                                    // Restricted; other codes such as 400 yield Server.
                                                    401 -> Failure.Unauthorized(
                                                        it.code(),
                                                        e
                                                    )
                                                    403, 503 -> Failure.Restricted(
                                                        it.code(),
                                                        e
                                                    )
                                                    else -> Failure.Server(
                                                        it.code(),
                                                        e
                                                    )
                                                }
                                            }
                                            ?: run {
                                                // Falls back to the HTTP reason phrase when no error
                                                // could be parsed.
                                                Failure.Message(
                                                    it.code(),
                                                    it.message()
                                                )
                                            }
                                    } catch (e: IOException) {
                                        // An IOException here is wrapped as it is, without going
                                        // through ExceptionMapper.
                                        Failure.Generic(e)
                                    }
                                } else {
                                    // Reached when the Result carries neither an error nor a
                                    // response.
                                    Failure.Generic(
                                        IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                                    )
                                }
                            }
                    }
                }
            }
        }
    }
}
