/*
 * Produces a NetworkResult from a Retrofit RxJava2 Result, acting as a plain function object.
 * Exceptions in the Result are handed to ExceptionMapper. Successful responses are wrapped in
 * Success with the code, the body and a ResponseSource derived from the raw OkHttp response.
 * Unsuccessful ones are parsed through the IxlatiaService's errorReader to pick an error subtype
 * by status code.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.push.PushConfirmationDto
import network.result.NetworkResult
import mapper.ExceptionMapper
import java.io.IOException
import java.net.HttpURLConnection

class PushConfirmationResponseMapper(
  private val repository: IxlatiaService
) : (retrofit2.adapter.rxjava2.Result<*>) -> NetworkResult<*> {

  override fun invoke(resultOrError: retrofit2.adapter.rxjava2.Result<*>): NetworkResult<*> {
    val objectReader = repository.errorReader

    // A non-null error means the call produced no response, so mapping returns here.
    resultOrError.error()?.let { return ExceptionMapper.map(it) }

    val response = resultOrError.response()
    val body = response?.body()
    return if (response != null && response.isSuccessful && body != null) {
      NetworkResult.Success(
        httpCode = response.code(),
        content = body,
        source = ResponseSource.resolveSource(response.raw())
      )
    } else if (response?.isSuccessful == true) {
      // An empty body is only accepted when the expected body type is Unit
      if ((Unit as Any) is PushConfirmationDto) {
        return NetworkResult.Success(
          httpCode = response.code(),
          content = Unit,
          source = ResponseSource.resolveSource(response.raw())
        )
      }
      return NetworkResult.Error.Generic(
        kotlin.KotlinNullPointerException(
          "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
        )
      )
    } else {
      try {
        if (response != null) {
          // The error body is consumed by string(), and missing bodies become "{}"; when no error
          // value results, the Message fallback after let is taken.
          objectReader.readValue<ErrorResponse?>(response.errorBody()?.string() ?: "{}")?.error?.let { error ->
            return when (response.code()) {
              HttpURLConnection.HTTP_UNAUTHORIZED -> {
                NetworkResult.Error.Unauthorized(
                  httpCode = response.code(),
                  serverError = error
                )
              }
              // 503 is handled like 403 here, giving Restricted.
              HttpURLConnection.HTTP_FORBIDDEN, 503 -> {
                NetworkResult.Error.Restricted(
                  httpCode = response.code(),
                  serverError = error
                )
              }
              else -> {
                NetworkResult.Error.Server(
                  httpCode = response.code(),
                  serverError = error
                )
              }
            }
          } ?: return NetworkResult.Error.Message(response.code(), message = response.message())
        }
        return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
      } catch (ex: IOException) {
        // Failures in reading or parsing the error body end as Generic.
        return NetworkResult.Error.Generic(ex)
      }
    }
  }
}
