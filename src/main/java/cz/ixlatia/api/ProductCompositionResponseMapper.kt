package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.product.ProductCompositionDto
import network.ApiResponse
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Maps a call result to ApiResponse. It checks b first, then a 2xx with a body, then a 2xx without
 * one, and last the error body.
 */
class ProductCompositionResponseMapper(
  private val repository: ProductService
) : (retrofit2.adapter.rxjava2.Result<*>) -> ApiResponse<*> {

  override fun invoke(resultOrError: retrofit2.adapter.rxjava2.Result<*>): ApiResponse<*> {
    val objectReader = repository.errorReader

    resultOrError.error()?.let { return androidx.activity.result.d_2.e(timber.log.Timber.Forest, it, it) }

    val response = resultOrError.response()
    val body = response?.body()
    // A 2xx with a null body, as Retrofit gives for 204, falls through to the next branch.
    return if (response != null && response.isSuccessful && body != null) {
      ApiResponse.Success(
        statusCode = response.code(),
        body = body,
        source = response.raw().resolveSource()
      )
    } else if (response?.isSuccessful == true) {
      // An empty body is only accepted when the expected body type is Unit
      if ((Unit as Any) is ProductCompositionDto) {
        return ApiResponse.Success(
          statusCode = response.code(),
          body = Unit,
          source = response.raw().resolveSource()
        )
      }
      return ApiResponse.Failure.ExceptionFailure(
        kotlin.KotlinNullPointerException(
          "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
        )
      )
    } else {
      try {
        if (response != null) {
          // A missing error body is parsed as "{}". Without an error field, the reply becomes
          // HttpFailure with its code and message.
          objectReader.readValue<ErrorResponse?>(response.errorBody()?.string() ?: "{}")?.error?.let { error ->
            return when (response.code()) {
              HttpURLConnection.HTTP_UNAUTHORIZED -> {
                ApiResponse.Failure.UnauthorizedFailure(
                  statusCode = response.code(),
                  error = error
                )
              }
              // 503 maps to ForbiddenError together with 403.
              HttpURLConnection.HTTP_FORBIDDEN, 503 -> {
                ApiResponse.Failure.ForbiddenError(
                  statusCode = response.code(),
                  error = error
                )
              }
              else -> {
                ApiResponse.Failure.ServerErrorFailure(
                  statusCode = response.code(),
                  error = error
                )
              }
            }
          } ?: return ApiResponse.Failure.HttpFailure(response.code(), message = response.message())
        }
        // Reached only when a is null.
        return ApiResponse.Failure.ExceptionFailure(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
      } catch (ex: IOException) {
        return android.support.v4.media.session.d_2.n(ex, ex)
      }
    }
  }
}
