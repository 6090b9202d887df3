/*
 * Converts a Retrofit RxJava Result into a NetworkResult. A transport error becomes Generic, and a
 * successful response with a body becomes Success carrying the status code and the source resolved
 * from the raw OkHttp response. A failed response is classified by its status code, using the
 * ErrorResponse parsed from its error body. Because the class is itself a function type, an
 * instance can be passed straight to a map step.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.PlaceholdersDto
import exceptions.EmptyResponseException
import network.result.NetworkResult
import retrofit2.adapter.rxjava2.Result
import java.io.IOException

class ResultToApiResponseMapper2(
    private val service: IxlatiaService
) : ((Result<*>) -> NetworkResult<*>) {
    override fun invoke(result: Result<*>): NetworkResult<*> {
        val errorReader = service.errorReader

        // A transport failure is checked first, because in that case there is no response to
        // inspect.
        val throwable = result.error()
        if (throwable != null) {
            return NetworkResult.Error.Generic(throwable)
        }

        val response = result.response()
        val body = response?.body()

        return if (response != null && response.isSuccessful && body != null) {
            // resolveSource looks at the raw OkHttp response, not at the converted body.
            NetworkResult.Success(response.code(), body, ResponseSource.resolveSource(response.raw()))
        } else if (response != null && response.isSuccessful) {
            // a successful response without a body is only accepted when the expected body type allows it
            if ((Unit as Any) is PlaceholdersDto) {
                NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(
                    EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                )
            }
        } else if (response != null) {
            // if response is failure, first try to parse errorBody object and then fall back to the HTTP status message
            try {
                // A missing error body is read as an empty JSON object instead of causing a
                // failure.
                val errorResponse =
                    errorReader.readValue<ErrorResponse?>(response.errorBody()?.string() ?: "{}")
                val errorBody = errorResponse?.error

                if (errorBody != null) {
                    // Example: code 403 with a parsed error gives Restricted(403, error), while
                    // 404 gives Server(404, error).
                    when (val code = response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(
                            code,
                            errorBody
                        )
                        503, 403 -> NetworkResult.Error.Restricted(
                            code,
                            errorBody
                        )
                        else -> NetworkResult.Error.Server(
                            code,
                            errorBody
                        )
                    }
                } else NetworkResult.Error.Message(
                    response.code(),
                    response.message()
                )
            } catch (e: IOException) {
                // Jackson parse failures are IOExceptions too, so malformed error JSON also ends
                // up here.
                NetworkResult.Error.Generic(e)
            }
        } else NetworkResult.Error.Generic(
            IllegalArgumentException("Cannot convert I/O response to ApiResponse")
        )
    }
}
