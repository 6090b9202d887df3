/*
 * Acts as a Function1 that maps a Retrofit RxJava2 Result to a NetworkResult for complaint status
 * calls. ExceptionMapper handles thrown failures, and ResponseSource.resolveSource tags successes
 * from the raw response. Failed responses are parsed by the RecipeApi's errorReader into an
 * ErrorResponse, whose ServerErrorDto and the HTTP code choose the Error subtype. Nothing is kept
 * between calls except the repository reference.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.complaint.ComplaintStatusDto
import exceptions.EmptyResponseException
import logging.Logger
import network.result.NetworkResult
import mapper.ExceptionMapper

import java.io.IOException

/**
 * Turns a finished call into a NetworkResult, checking in order: a thrown failure, a successful body, an
 * error response, then an empty body.
 */
class ComplaintClaimUpdateResponseConverter(private val repository: RecipeApi) :
    Function1<CallResult<*>, NetworkResult<*>> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(callResult: CallResult<*>): NetworkResult<*> {
        // Used only when the response is not 2xx, to turn the error body into an ErrorResponse.
        val reader = repository.errorReader

        val throwable = callResult.error()
        // A non-null error means the Result carries no response, so the mapped exception is
        // returned at once.
        if (throwable != null) return ExceptionMapper.map(throwable)

        val response = callResult.response()
        // A 2xx status with a non-null body succeeds here; a 2xx with no body falls through to the
        // empty-body branch.
        if (response != null && response.isSuccessful && response.body() != null) {
            return NetworkResult.Success(
                response.code(),
                response.body()!!,
                ResponseSource.resolveSource(response.raw())
            )
        }
        if (response != null && !response.isSuccessful) {
            return try {
                // The error body can be read only once; a missing body is replaced by an empty
                // JSON object before parsing.
                val errorResponse =
                    reader.readValue<ErrorResponse?>(response.errorBody()?.string() ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                when {
                    error != null -> {
                        // 401 maps to Unauthorized, 403 and 503 to Restricted, and any other code,
                        // for example 422, to Server.
                        when (val code = response.code()) {
                            401 -> NetworkResult.Error.Unauthorized(
                                code,
                                error
                            )

                            403 -> NetworkResult.Error.Restricted(code, error)

                            503 -> NetworkResult.Error.Restricted(
                                code,
                                error
                            )

                            else -> NetworkResult.Error.Server(code, error)
                        }
                    }

                    else -> NetworkResult.Error.Message(
                        response.code(),
                        response.message()
                    )
                }
            } catch (e: IOException) {
                // Reading or parsing failures surface as Error.Generic; exceptions that are not
                // IOException are not caught here.
                NetworkResult.Error.Generic(e)
            }
        } else if (response != null) {
            // An empty body is only accepted when Unit is an instance of the expected body type
            return when (val unit: Any = Unit) {
                is ComplaintStatusDto -> NetworkResult.Success(
                    response.code(),
                    unit,
                    ResponseSource.resolveSource(response.raw())
                )

                else -> {
                    // This return exits invoke directly, wrapping an EmptyResponseException in
                    // Error.Generic.
                    return NetworkResult.Error.Generic(
                        EmptyResponseException(
                            "Received successful server response but empty body." +
                                    " Not sure how to convert it to ApiResponse." +
                                    " In this case you are advised to use ApiResponse<Unit>"
                        )
                    )
                }
            }
        }
        // Only reached if the Result has no error and no response.
        return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }

}
