/*
 * Converts a Retrofit call result into one NetworkResult, so callers need not check the transport
 * error, the status and the body separately. A transport failure goes to ExceptionMapper.
 * Otherwise the response is sorted into success, empty-body success or error, and error bodies are
 * parsed with the reader held by recipeApi. A result with neither an error nor a response yields a
 * Generic IllegalArgumentException.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.complaint.SubmitComplaintDto
import retrofit2.adapter.rxjava2.Result as CallResult
import mapper.ExceptionMapper
import network.result.NetworkResult

import java.io.IOException

class ApiResultMapper constructor(
    private val recipeApi: RecipeApi
) : Function1<CallResult<*>, NetworkResult<*>> {

    override fun invoke(callResult: CallResult<*>): NetworkResult<*> {
        return callResult.error()?.run {
            ExceptionMapper.map(this)
        } ?: callResult.response()?.let { resp ->
            when {
                // Only a 2xx status together with a non-null body counts as a plain Success.
                resp.isSuccessful && resp.body() != null -> {
                    NetworkResult.Success(
                        resp.code(), content = resp.body(),
                        source = ResponseSource.resolveSource(resp.raw())
                    )
                }

                resp.isSuccessful -> {
                    // An empty body is only acceptable when the expected type is Unit
                    val body: SubmitComplaintDto? = (Unit as Any) as? SubmitComplaintDto
                    if (body != null) {
                        NetworkResult.Success(
                            resp.code(),
                            content = body,
                            source = ResponseSource.resolveSource(resp.raw()))
                    } else {
                        NetworkResult.Error.Generic(
                            kotlin.KotlinNullPointerException(
                                "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use " +
                                        "ApiResponse<Unit>"
                            )
                        )
                    }
                }
                else -> {
                    try {
                        // A missing error body is parsed as "{}" rather than skipped, so the null
                        // check below still decides the branch.
                        val errorResponse = recipeApi.errorReader.readValue<ErrorResponse>(
                            resp.errorBody()?.string() ?: "{}"
                        )
                        if (errorResponse?.error != null) {
                            // 401 maps to Unauthorized, 403 and 503 both map to Restricted, and
                            // any other code, for example 500, maps to Server.
                            when (resp.code()) {
                                401 -> NetworkResult.Error.Unauthorized(resp.code(), errorResponse.error!!)
                                403 -> NetworkResult.Error.Restricted(resp.code(), errorResponse.error!!)
                                503 -> NetworkResult.Error.Restricted(resp.code(), errorResponse.error!!)
                                else -> NetworkResult.Error.Server(resp.code(), errorResponse.error!!)
                            }
                        } else {
                            // Reached whenever the parsed error is null; the code and the HTTP
                            // status message are reported instead of the body.
                            NetworkResult.Error.Message(resp.code(),  resp.message())
                        }
                    } catch (exception: IOException) {
                        // An IOException while reading the error body is wrapped in Generic
                        // directly, not passed through ExceptionMapper.
                        NetworkResult.Error.Generic(exception)
                    }
                }
            }
        } ?: NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
