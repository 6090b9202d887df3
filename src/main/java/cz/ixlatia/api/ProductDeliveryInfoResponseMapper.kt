/*
 * Maps an RxJava2 Retrofit Result into a NetworkResult, with ProductDeliveryInfoDto as the
 * expected body type. The ProductService passed in is held only to read its errorReader on each
 * call. Each branch returns immediately, so the first condition that holds decides the result. A
 * throwable beats any response, a 2xx status with a body beats an empty one, and any non-2xx
 * response goes through error-body parsing.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.product.ProductDeliveryInfoDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException

/**
 * @suppress
 */
internal class ProductDeliveryInfoResponseMapper(context: ProductService) : (CallResult<*>) -> NetworkResult<*> {
  private val repository = context

  override fun invoke(callResult: CallResult<*>): NetworkResult<*> {
    val errorReader = repository.errorReader
    callResult.error()?.let { throwable -> return ExceptionMapper.map(throwable) }
    // isSuccessful covers codes 200 to 299. A 200 with a body therefore becomes Success carrying
    // 200, the body, and the source resolved from the raw response.
    if (callResult.response() != null && callResult.response()!!.isSuccessful && callResult.response()!!.body() != null) {
      return NetworkResult.Success(
        callResult.response()!!.code(),
        callResult.response()!!.body()!!,
        ResponseSource.resolveSource(callResult.response()!!.raw())
      )
    } else if (callResult.response() != null && callResult.response()!!.isSuccessful) {
      // An empty body can only stand for Unit, so any other expected type ends as an error
      val objectThatShouldBeProductDeliveryInfoDto = Unit as Any
      return when (objectThatShouldBeProductDeliveryInfoDto) {
        is ProductDeliveryInfoDto -> NetworkResult.Success(
          callResult.response()!!.code(), objectThatShouldBeProductDeliveryInfoDto,
          ResponseSource.resolveSource(callResult.response()!!.raw())
        )
        else -> NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
      }
    } else if (callResult.response() != null) {
      return try {
        errorReader.readValue<ErrorResponse>(callResult.response()!!.errorBody()?.string() ?: "{}")?.error?.let {
          // With a parsed error, 401 maps to Unauthorized, 403 or 503 to Restricted, and any other
          // code, such as 500, to Server, each carrying the same code and error.
          when (callResult.response()!!.code()) {
            401 -> NetworkResult.Error.Unauthorized(
              callResult.response()!!.code(), it
            )
            403,503 -> NetworkResult.Error.Restricted(
              callResult.response()!!.code(), it
            )
            else -> NetworkResult.Error.Server(
              callResult.response()!!.code(), it
            )
          }
        } ?: NetworkResult.Error.Message(
          callResult.response()!!.code(), callResult.response()!!.message()
        )
      } catch (exception: IOException) {
        ExceptionMapper.map(exception)
      }
    } else {
      // Reached only when the Result holds neither a throwable nor a response.
      return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
  }
}
