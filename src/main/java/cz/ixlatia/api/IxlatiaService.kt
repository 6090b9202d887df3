/*
 * Wraps two suspend calls on MobileApi and maps each returned Retrofit Response into a
 * NetworkResult in the same steps. A 2xx reply with a body becomes Success, a 2xx reply without a
 * body follows the method's own rule, a non-2xx reply is parsed with errorReader into an
 * ErrorResponse and sorted by status code, and a null response becomes a Generic error. Exceptions
 * thrown by the API calls themselves are not caught here and reach the caller.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.request.sharing.ShareBannerDto
import cz.ixlatia.api.dto.response.ErrorResponse
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import network.result.NetworkResult
import java.io.IOException

/**
 * @suppress
 */
public class IxlatiaService(api: MobileApi) : ApiRepositoryBase() {
  @JvmField public val api: MobileApi = api

  public suspend fun forgetSavedCard(): NetworkResult<Unit> {
    val callResult = api.deleteSavedCard("v2")
    if (callResult != null && callResult.isSuccessful && callResult.body() != null) {
      return NetworkResult.Success(
        callResult.code(), callResult.body()!!,
        ResponseSource.resolveSource(callResult.raw())
      )
    } else if (callResult != null && callResult.isSuccessful) {
      // Because this method promises Unit, a 2xx reply with no body still counts as Success. An
      // example is a 204, whose body Retrofit leaves null.
      return NetworkResult.Success(
        callResult.code(), Unit, ResponseSource.resolveSource(callResult.raw())
      )
    } else if (callResult != null) {
      return try {
        // An IOException thrown while reading or parsing the error body is caught below. Otherwise
        // 401 gives Unauthorized, 403 and 503 give Restricted, and any other code, say 404 or 500,
        // gives Server, each carrying the parsed error.
        errorReader.readValue<ErrorResponse>(callResult.errorBody()?.string() ?: "{}")?.error?.let {
          when (callResult.code()) {
            401 -> NetworkResult.Error.Unauthorized(
              callResult.code(), it
            )
            403,503 -> NetworkResult.Error.Restricted(
              callResult.code(), it
            )
            else -> NetworkResult.Error.Server(
              callResult.code(), it
            )
          }
        } ?: NetworkResult.Error.Message(
          callResult.code(), callResult.message()
        )
      } catch (exception: IOException) {
        ExceptionMapper.map(exception)
      }
    } else {
      // Reached only when the API call returned null instead of a response.
      return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
  }

  /**
   * This endpoint returns the share banner.
   */
  public suspend fun getShareBanner(): NetworkResult<ShareBannerDto> {
    val callResult = api.getShareBanner("v1")
    if (callResult != null && callResult.isSuccessful && callResult.body() != null) {
      return NetworkResult.Success(
        callResult.code(),
        callResult.body()!!,
        ResponseSource.resolveSource(callResult.raw())
      )
    } else if (callResult != null && callResult.isSuccessful) {
      // An empty body can only stand for Unit, so any other expected type ends as an error
      val objectThatShouldBeShareBannerDto = Unit as Any
      return when (objectThatShouldBeShareBannerDto) {
        is ShareBannerDto -> NetworkResult.Success(
          callResult.code(), objectThatShouldBeShareBannerDto, ResponseSource.resolveSource(callResult.raw())
        )
        else -> NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
      }
    } else if (callResult != null) {
      return try {
        errorReader.readValue<ErrorResponse>(callResult.errorBody()?.string() ?: "{}")?.error?.let {
          when (callResult.code()) {
            401 -> NetworkResult.Error.Unauthorized(
              callResult.code(), it
            )
            403,503 -> NetworkResult.Error.Restricted(
              callResult.code(), it
            )
            else -> NetworkResult.Error.Server(
              callResult.code(), it
            )
          }
        } ?: NetworkResult.Error.Message(
          callResult.code(), callResult.message()
        )
      } catch (exception: IOException) {
        ExceptionMapper.map(exception)
      }
    } else {
      return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
  }
}
