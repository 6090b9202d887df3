/*
 * Turns an RxJava2 Retrofit Result into a NetworkResult by checking its parts in a fixed order: a
 * carried throwable first, then a successful response with a body, then a successful one without a
 * body, then a failed response, and last a Result that holds neither. The context object is kept
 * only to reach its errorReader, which parses failed bodies into ErrorResponse. Because the class
 * is a plain function type, an instance can be passed directly wherever a (Result<*>) ->
 * NetworkResult<*> is expected.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.category.CategoryProductIdsDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException

/**
 * @suppress
 */
internal class CategoryProductIdsResponseMapper(context: CatalogApi) : (CallResult<*>) -> NetworkResult<*> {
  private val repository = context

  override fun invoke(callResult: CallResult<*>): NetworkResult<*> {
    val errorReader = repository.errorReader
    // A Result that carries a throwable has no response, so ExceptionMapper decides the outcome
    // and none of the status checks below run.
    callResult.error()?.let { throwable -> return ExceptionMapper.map(throwable) }
    // Only a 2xx response with a non-null body reaches Success, which pairs the status code and
    // body with the source resolved from the raw OkHttp response.
    if (callResult.response() != null && callResult.response()!!.isSuccessful && callResult.response()!!.body() != null) {
      return NetworkResult.Success(
        callResult.response()!!.code(),
        callResult.response()!!.body()!!,
        ResponseSource.resolveSource(callResult.response()!!.raw())
      )
    } else if (callResult.response() != null && callResult.response()!!.isSuccessful) {
      // An empty body can only stand for Unit, so any other expected type ends as an error
      val objectThatShouldBeCategoryProductIdsDto = Unit as Any
      return when (objectThatShouldBeCategoryProductIdsDto) {
        is CategoryProductIdsDto -> NetworkResult.Success(
          callResult.response()!!.code(), objectThatShouldBeCategoryProductIdsDto,
          ResponseSource.resolveSource(callResult.response()!!.raw())
        )
        else -> NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
      }
    } else if (callResult.response() != null) {
      return try {
        // When there is no error body, the string "{}" is parsed instead. If readValue or its
        // error field comes back null, the result falls back to Message with the status code and
        // the HTTP reason phrase.
        errorReader.readValue<ErrorResponse>(callResult.response()!!.errorBody()?.string() ?: "{}")?.error?.let {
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
      return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
  }
}
