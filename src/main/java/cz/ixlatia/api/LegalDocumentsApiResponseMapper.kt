/*
 * Maps an RxJava2 Retrofit Result whose expected body is a List into a NetworkResult, using the
 * errorReader of the UserApi passed in to parse failed bodies. The throwable in the Result is
 * checked before any response field, since a Result holds one or the other. After that come the
 * 2xx-with-body, 2xx-empty, failed-response and neither-present cases, in that order.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException

/**
 * @suppress
 */
internal class LegalDocumentsApiResponseMapper(context: UserApi) : (CallResult<*>) -> NetworkResult<*> {
  private val repository = context

  override fun invoke(callResult: CallResult<*>): NetworkResult<*> {
    val errorReader = repository.errorReader
    callResult.error()?.let { throwable -> return ExceptionMapper.map(throwable) }
    if (callResult.response() != null && callResult.response()!!.isSuccessful && callResult.response()!!.body() != null) {
      return NetworkResult.Success(
        callResult.response()!!.code(),
        callResult.response()!!.body()!!,
        ResponseSource.resolveSource(callResult.response()!!.raw())
      )
    } else if (callResult.response() != null && callResult.response()!!.isSuccessful) {
      // An empty body can only stand for Unit, so any other expected type ends as an error
      val objectThatShouldBeList = Unit as Any
      return when (objectThatShouldBeList) {
        is kotlin.collections.List<*> -> NetworkResult.Success(
          callResult.response()!!.code(), objectThatShouldBeList,
          ResponseSource.resolveSource(callResult.response()!!.raw())
        )
        else -> NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
      }
    } else if (callResult.response() != null) {
      return try {
        // With no error body, "{}" is parsed instead. If readValue or its error field comes back
        // null, Message with the status code and reason phrase is returned.
        errorReader.readValue<ErrorResponse>(callResult.response()!!.errorBody()?.string() ?: "{}")?.error?.let {
          when (callResult.response()!!.code()) {
            401 -> NetworkResult.Error.Unauthorized(
              callResult.response()!!.code(), it
            )
            // For example, a 503 whose body parses to an error yields Restricted(503, error), the
            // same as a 403 would.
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
