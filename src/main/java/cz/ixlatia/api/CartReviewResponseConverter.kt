/*
 * Turns the Result of a cart-review call into a NetworkResult. A transport failure becomes
 * Error.Generic, and a 2xx response with a body becomes Success. Any other status is parsed with
 * the service's errorReader and sorted by status code. The error body is read and parsed inside a
 * try, so a failure there still produces a NetworkResult instead of an exception.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.cart.CartReviewDto
import retrofit2.adapter.rxjava2.Result
import network.result.NetworkResult
import kotlin.KotlinNullPointerException
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Maps a Result into a NetworkResult for CartReviewDto calls; errorReader comes from the ApiRepositoryBase
 * in scope.
 */
class CartReviewResponseConverter(
  private val service: ApiRepositoryBase
) : Function1<Result<*>, NetworkResult<*>> {

  override fun invoke(from: Result<*>): NetworkResult<*> = with(service) {
    from.error()?.let { NetworkResult.Error.Generic(it) } ?: from.response()?.run {
      when {
        // body() has already been checked for null, so the !! cannot throw here. Success also
        // records the response source, which resolveSource derives from the raw OkHttp response.
        isSuccessful && body() != null -> NetworkResult.Success(code(), body()!!, ResponseSource.resolveSource(raw()))
        isSuccessful -> {
          // An empty body is only accepted when Unit is the expected type
          when (val result: Any = Unit) {
            is CartReviewDto -> NetworkResult.Success(code(), result, ResponseSource.resolveSource(raw()))
            else -> NetworkResult.Error.Generic(KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
          }

        }
        else -> try {
          // A missing error body is read as "{}", so parsing always runs. If the parsed value or
          // its error field is null, the elvis below falls back to Error.Message with the status
          // code and the HTTP reason phrase.
          val errorResponse = errorReader.readValue<ErrorResponse?>(errorBody()?.string() ?: "{}")
          errorResponse?.error?.let {
            when (code()) {
              HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkResult.Error.Unauthorized(code(), it)
              HttpURLConnection.HTTP_FORBIDDEN,
              HttpURLConnection.HTTP_UNAVAILABLE -> NetworkResult.Error.Restricted(code(), it)
              else -> NetworkResult.Error.Server(code(), it)
            }
          } ?: NetworkResult.Error.Message(code(), message())
        } catch (e: IOException) {
          // An IOException from reading or parsing the error body is wrapped here rather than
          // thrown to the caller.
          NetworkResult.Error.Generic(e)
        }
      }
    } ?: NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
  }
}
