/*
 * Wraps two UserCreditApi calls, each sent with the version argument "v1", and converts the
 * returned Retrofit response inline into a NetworkResult. Both methods follow the same branches: a
 * 2xx with a body, a 2xx without a body, an error status decoded through the error reader, and no
 * response. They differ only on an empty 2xx: the credit history call reports an error, while
 * account deletion reports success with Unit.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.user.CreditResponseDto
import java.io.IOException
import network.result.NetworkResult

/**
 * Each call turns a Retrofit response into a NetworkResult. A null response becomes
 * NetworkResult.Error.Generic instead of throwing.
 */
public class UserService(
    public val api: UserCreditApi
) : ApiRepositoryBase() {
    /**
     * page is passed to the API as given, null included.
     */
    public suspend fun getCreditHistory(page: String?): NetworkResult<CreditResponseDto> {
        val response = api.getCreditHistory("v1", page)
        return if (response != null && response.isSuccessful && response.body() != null) NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        else if (response != null && response.isSuccessful) {
          // A 2xx response with no body ends in NetworkResult.Error.Generic here.
          val bodyValue: Any = Unit

          // Unit fails the CreditResponseDto check, so the else branch is always taken here.
          if (bodyValue is CreditResponseDto) NetworkResult.Success(response.code(), bodyValue, ResponseSource.resolveSource(response.raw()))
          else NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
        } else if (response != null) {
            try {
                val errorBody = response.errorBody()
                val bodyString = errorBody?.string()
                // A missing error body is decoded as "{}". For example, a 500 with no body has no
                // error field and returns Message(500, response.message()).
                val apiErrorResponse = errorReader.readValue<ErrorResponse>(bodyString ?: "{}")
                val responseError = apiErrorResponse?.error
                // The status picks the subtype: 401 gives Unauthorized, 403 and 503 give
                // Restricted, and anything else, such as 422, gives Server.
                if (responseError != null) when (response.code()) {
                    401 -> NetworkResult.Error.Unauthorized(response.code(), responseError)
                    403, 503 -> NetworkResult.Error.Restricted(response.code(), responseError)
                    else -> NetworkResult.Error.Server(response.code(), responseError)
                }
                else NetworkResult.Error.Message(response.code(), response.message())
            } catch (ex: IOException) {
                // Reached when reading the error body fails with IOException. No partial error is
                // returned.
                NetworkResult.Error.Generic(ex)
            }
        } else NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }

    public suspend fun deleteUserAccount(): NetworkResult<Unit> {
        val response = api.deleteUserAccount("v1")
        return if (response != null && response.isSuccessful && response.body() != null) NetworkResult.Success(response.code(), response.body()!!, ResponseSource.resolveSource(response.raw()))
        else if (response != null && response.isSuccessful) NetworkResult.Success(response.code(), Unit, ResponseSource.resolveSource(response.raw()))
        else if (response != null) {
            try {
                val errorBody = response.errorBody()
                val bodyString = errorBody?.string()
                val apiErrorResponse = errorReader.readValue<ErrorResponse>(bodyString ?: "{}")
                val responseError = apiErrorResponse?.error
                // Uses the same status mapping as getCreditHistory, so a 401 from the delete call
                // also becomes Unauthorized.
                if (responseError != null) when (response.code()) {
                    401 -> NetworkResult.Error.Unauthorized(response.code(), responseError)
                    403, 503 -> NetworkResult.Error.Restricted(response.code(), responseError)
                    else -> NetworkResult.Error.Server(response.code(), responseError)
                }
                else NetworkResult.Error.Message(response.code(), response.message())
            } catch (ex: IOException) {
                NetworkResult.Error.Generic(ex)
            }
        } else NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
