/*
 * Fetches A/B test variants through AbTestApi at version v1 and converts each raw Retrofit
 * Response into a NetworkResult. All three methods repeat the decision chain used by
 * ResultToApiResponseMapper2, minus its transport-error step, so an exception thrown by the
 * suspend call is not caught and reaches the caller. Failed responses are parsed with the
 * errorReader inherited from ApiRepositoryBase, and nothing else is shared between calls.
 */
package cz.ixlatia.api.abtest

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.dto.request.abtest.AbTestInternalVariantResponse
import cz.ixlatia.api.dto.request.abtest.AbTestVariantRequest
import cz.ixlatia.api.dto.request.abtest.AbTestVariantResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.ResponseSource
import exceptions.EmptyResponseException
import network.result.NetworkResult
import retrofit2.Response
import java.io.IOException

class AbTestService(
  val api: AbTestApi
) : ApiRepositoryBase() {
  suspend fun getAbTestVariant(abTestName: String): NetworkResult<AbTestVariantResponse> {
    // Errors from the call itself, such as an IOException on a dropped connection, propagate out
    // of this method.
    val response: Response<AbTestVariantResponse>? = api.fetchAbTestVariant("v1", abTestName)
    val body = response?.body()
    // Success needs a response, a 2xx status and a non-null body; for example, a 204 with no body
    // fails the last test and falls through to the empty-body branch.
    return if (response != null && response.isSuccessful && body != null) {
      NetworkResult.Success(response.code(), body, ResponseSource.resolveSource(response.raw()))
    } else if (response != null && response.isSuccessful) {
      // a successful response without a body is only accepted when the expected body type allows it
      if ((Unit as Any) is AbTestVariantResponse) {
        NetworkResult.Success(response.code(), Unit as AbTestVariantResponse, ResponseSource.resolveSource(response.raw()))
      } else {
        NetworkResult.Error.Generic(
          EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
        )
      }
    } else if (response != null) {
      try {
        // string() consumes the error body, and a missing body is read as an empty JSON object.
        val errorResponse =
          errorReader.readValue<ErrorResponse?>(response.errorBody()?.string() ?: "{}")
        val errorBody = errorResponse?.error
        if (errorBody != null) {
          // Example: 401 gives Unauthorized(401, error), 503 or 403 give Restricted, and 500 gives
          // Server(500, error).
          when (val code = response.code()) {
            401 -> NetworkResult.Error.Unauthorized(code, errorBody)
            503, 403 -> NetworkResult.Error.Restricted(code, errorBody)
            else -> NetworkResult.Error.Server(code, errorBody)
          }
        } else NetworkResult.Error.Message(response.code(), response.message())
      } catch (e: IOException) {
        // Jackson parse errors extend IOException, so malformed error JSON also ends up here as
        // Generic instead of being thrown.
        NetworkResult.Error.Generic(e)
      }
    } else NetworkResult.Error.Generic(
      IllegalArgumentException("Cannot convert I/O response to ApiResponse")
    )
  }

  /**
   * Same chain as getAbTestVariant, but the request object is posted to the with-impression
   * endpoint.
   */
  suspend fun getAbTestVariantWithImpression(
    request: AbTestVariantRequest
  ): NetworkResult<AbTestVariantResponse> {
    val response: Response<AbTestVariantResponse>? = api.fetchAbTestVariantWithImpression("v1", request)
    val body = response?.body()
    return if (response != null && response.isSuccessful && body != null) {
      NetworkResult.Success(response.code(), body, ResponseSource.resolveSource(response.raw()))
    } else if (response != null && response.isSuccessful) {
      // a successful response without a body is only accepted when the expected body type allows it
      if ((Unit as Any) is AbTestVariantResponse) {
        NetworkResult.Success(response.code(), Unit as AbTestVariantResponse, ResponseSource.resolveSource(response.raw()))
      } else {
        NetworkResult.Error.Generic(
          EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
        )
      }
    } else if (response != null) {
      try {
        val errorResponse =
          errorReader.readValue<ErrorResponse?>(response.errorBody()?.string() ?: "{}")
        val errorBody = errorResponse?.error
        // When the error body has no error field, the result falls back to the HTTP status message
        // paired with the code.
        if (errorBody != null) {
          when (val code = response.code()) {
            401 -> NetworkResult.Error.Unauthorized(code, errorBody)
            503, 403 -> NetworkResult.Error.Restricted(code, errorBody)
            else -> NetworkResult.Error.Server(code, errorBody)
          }
        } else NetworkResult.Error.Message(response.code(), response.message())
      } catch (e: IOException) {
        NetworkResult.Error.Generic(e)
      }
    } else NetworkResult.Error.Generic(
      IllegalArgumentException("Cannot convert I/O response to ApiResponse")
    )
  }

  /**
   * Same chain again, typed for AbTestInternalVariantResponse from the internal endpoint.
   */
  suspend fun getAbTestInternalVariant(
    request: AbTestVariantRequest
  ): NetworkResult<AbTestInternalVariantResponse> {
    // The version string is hard-coded, so every call in this class targets v1 whatever the caller
    // passes.
    val response: Response<AbTestInternalVariantResponse>? = api.fetchAbTestInternalVariant("v1", request)
    val body = response?.body()
    return if (response != null && response.isSuccessful && body != null) {
      NetworkResult.Success(response.code(), body, ResponseSource.resolveSource(response.raw()))
    } else if (response != null && response.isSuccessful) {
      // a successful response without a body is only accepted when the expected body type allows it
      if ((Unit as Any) is AbTestInternalVariantResponse) {
        NetworkResult.Success(response.code(), Unit as AbTestInternalVariantResponse, ResponseSource.resolveSource(response.raw()))
      } else {
        NetworkResult.Error.Generic(
          EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
        )
      }
    } else if (response != null) {
      try {
        val errorResponse =
          errorReader.readValue<ErrorResponse?>(response.errorBody()?.string() ?: "{}")
        val errorBody = errorResponse?.error
        // Only a parsed error field selects the typed errors; without it, a 401 becomes
        // Message(401, status message) instead of Unauthorized.
        if (errorBody != null) {
          when (val code = response.code()) {
            401 -> NetworkResult.Error.Unauthorized(code, errorBody)
            503, 403 -> NetworkResult.Error.Restricted(code, errorBody)
            else -> NetworkResult.Error.Server(code, errorBody)
          }
        } else NetworkResult.Error.Message(response.code(), response.message())
      } catch (e: IOException) {
        // Returned as a value, so callers see read or parse failures of the error body through
        // NetworkResult, not as thrown exceptions.
        NetworkResult.Error.Generic(e)
      }
    } else NetworkResult.Error.Generic(
      IllegalArgumentException("Cannot convert I/O response to ApiResponse")
    )
  }
}
