/*
 * Maps a Retrofit call result for product stock data to a NetworkResult, using the error reader
 * exposed by productService. The branches are tried in order, so a throwable is handled before any
 * response and a 2xx with a body before an empty one. The error body is decoded only for non-2xx
 * responses.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.product.ProductStocksDto
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.adapter.rxjava2.Result
import network.result.NetworkResult
import mapper.ExceptionMapper

class ProductStocksResponseMapper(private val productService: ProductService) : (Result<*>) -> NetworkResult<*> {
  override fun invoke(callResult: Result<*>): NetworkResult<*> {
    val errorReader = productService.errorReader
    val error = callResult.error()
    val response = callResult.response()

    return when {
      // ExceptionMapper turns the call's throwable into the error result.
      error != null -> ExceptionMapper.map(error)
      response != null && response.isSuccessful && response.body() != null -> NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
      response != null && response.isSuccessful -> {
        // An empty successful body is only accepted when Unit is the expected type
        if ((Unit as Any) is ProductStocksDto) {
          // Runs only when Unit is a ProductStocksDto; otherwise the else returns a Generic error
          // wrapping a KotlinNullPointerException.
          NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
        } else {
          NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        }
      }
      response != null -> {
        try {
          // An absent error body is decoded as "{}"; an IOException thrown in this try is caught
          // and mapped below.
          val errorResponse = errorReader.readValue<ErrorResponse>(response.errorBody()?.string() ?: "{}")
          errorResponse?.error?.let {
            return when (response.code()) {
              HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkResult.Error.Unauthorized(response.code(), it)
              HttpURLConnection.HTTP_FORBIDDEN,
              HttpURLConnection.HTTP_UNAVAILABLE -> NetworkResult.Error.Restricted(response.code(), it)
              else -> NetworkResult.Error.Server(response.code(), it)
            }
          }

          // For example, a 502 whose decoded body has no error field returns Message(502,
          // response.message()).
          return NetworkResult.Error.Message(response.code(), response.message())
        }
        catch (e: IOException) {
          ExceptionMapper.map(e)
        }
      }
      else -> {
        NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
      }
    }
  }
}
