package cz.ixlatia.api

import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import logging.ExceptionMapper
import network.ApiResponse
import result.CallResult
import java.io.IOException

@Suppress("java:S1192")
class ComplaintResponseMapper(private val recipeApi: RecipeApi) : (CallResult<*>) -> ApiResponse<*> {

    override fun invoke(callResult: CallResult<*>): ApiResponse<*> {
        val apiClient: ApiClient = recipeApi
        val reader: ObjectReader = apiClient.errorReader
        // A transport exception takes precedence over any response, so it is checked before the
        // response is looked at.
        callResult.throwable?.let {
            return androidx.activity.result.d_2.e(ExceptionMapper.logger, it, it)
        }
        callResult.response?.let { response ->
            return if (response.isSuccessful) {
                val bodyDto = response.body()
                if (bodyDto != null) {
                    val code = response.code()
                    return ApiResponse.Success(code, bodyDto, ResponseSource.resolveSource(response.raw()))
                }
                // An empty body only counts as success when the expected body type is Unit
                val complaintStatusDto: Any = Unit
                when (complaintStatusDto is cz.ixlatia.api.dto.response.complaint.ComplaintStatusDto) {
                    true -> {
                        val code = response.code()
                        return ApiResponse.Success(code, complaintStatusDto, ResponseSource.resolveSource(response.raw()))
                    }
                    else -> return ApiResponse.Failure.ExceptionFailure(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            } else {
                try {
                    // A missing error body is read as an empty JSON object. This leaves error
                    // null, so control falls through to the plain HttpFailure.
                    val errorResponse = reader.readValue<ErrorResponse?>(response.errorBody() ?.string() ?: "{}")
                    errorResponse?.error?.let { errorDto ->
                        val responseCode = response.code()
                        // 503 is grouped with 403 as ForbiddenError. Any other status with a
                        // parsed error becomes ServerErrorFailure.
                        return when (responseCode) {
                            401 -> ApiResponse.Failure.UnauthorizedFailure(responseCode, errorDto)
                            403, 503 -> ApiResponse.Failure.ForbiddenError(responseCode, errorDto)
                            else -> ApiResponse.Failure.ServerErrorFailure(responseCode, errorDto)
                        }
                    }
                } catch (e: IOException) {
                    // Jackson's parse exceptions extend IOException, so malformed error JSON ends
                    // up here, as does a failed body read.
                    return android.support.v4.media.session.d_2.n(e, e)
                }
                return ApiResponse.Failure.HttpFailure(response.code(), response.message())
            }
        }
        // Reached only when the CallResult holds neither a throwable nor a response.
        return ApiResponse.Failure.ExceptionFailure(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
