/*
 * Turns a Retrofit CallResult into a NetworkResult by checking, in order, a transport error, a
 * successful response, an error response, and finally the case with neither. Error bodies are
 * parsed with the Jackson reader obtained from recipeApi, and a parsed error object is sorted by
 * status code into Unauthorized, Restricted or Server. The class itself implements a function
 * type, so an instance can be passed wherever such a mapping function is expected.
 */
package cz.ixlatia.api

import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import mapper.ExceptionMapper
import network.result.NetworkResult
import retrofit2.adapter.rxjava2.Result as CallResult
import java.io.IOException

@Suppress("java:S1192")
class ComplaintResponseMapper(private val recipeApi: RecipeApi) : (CallResult<*>) -> NetworkResult<*> {

    override fun invoke(callResult: CallResult<*>): NetworkResult<*> {
        // This assignment compiles only because RecipeApi is an ApiRepositoryBase, which supplies
        // the errorReader.
        val apiClient: ApiRepositoryBase = recipeApi
        val reader: ObjectReader = apiClient.errorReader
        // A Retrofit Result holds either an error or a response; an error means no HTTP reply
        // arrived, so nothing else is inspected.
        callResult.error()?.let {
            return ExceptionMapper.map(it)
        }
        callResult.response()?.let { response ->
            return if (response.isSuccessful) {
                // A 2xx reply can still have a null body, as Retrofit gives for 204 and 205
                // statuses.
                val bodyDto = response.body()
                if (bodyDto != null) {
                    val code = response.code()
                    return NetworkResult.Success(code, bodyDto, ResponseSource.resolveSource(response.raw()))
                }
                // An empty body only counts as success when the expected body type is Unit
                val complaintStatusDto: Any = Unit
                when (complaintStatusDto is cz.ixlatia.api.dto.response.complaint.ComplaintStatusDto) {
                    true -> {
                        val code = response.code()
                        return NetworkResult.Success(code, complaintStatusDto, ResponseSource.resolveSource(response.raw()))
                    }
                    else -> return NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            } else {
                try {
                    // A missing error body is parsed as "{}", so classification below depends only
                    // on whether the parsed object carries an error.
                    val errorResponse = reader.readValue<ErrorResponse?>(response.errorBody() ?.string() ?: "{}")
                    errorResponse?.error?.let { errorDto ->
                        val responseCode = response.code()
                        // Example: 401 with an error object gives Unauthorized(401, error); 403 or
                        // 503 gives Restricted; any other status such as 500 gives Server.
                        return when (responseCode) {
                            401 -> NetworkResult.Error.Unauthorized(responseCode, errorDto)
                            403, 503 -> NetworkResult.Error.Restricted(responseCode, errorDto)
                            else -> NetworkResult.Error.Server(responseCode, errorDto)
                        }
                    }
                } catch (e: IOException) {
                    // Jackson parse failures are IOExceptions too, so malformed error JSON ends
                    // here as well as a failed read.
                    return NetworkResult.Error.Generic(e)
                }
                return NetworkResult.Error.Message(response.code(), response.message())
            }
        }
        // Reached only when the CallResult holds neither an error nor a response.
        return NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
