package cz.ixlatia.api

import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import mapper.ExceptionMapper
import network.result.Result2
import retrofit2.adapter.rxjava2.Result as CallResult
import java.io.IOException

@Suppress("java:S1192")
class ComplaintResponseMapper(private val recipeApi: RecipeApi) : (CallResult<*>) -> Result2<*> {

    override fun invoke(callResult: CallResult<*>): Result2<*> {
        val apiClient: ApiRepositoryBase = recipeApi
        val reader: ObjectReader = apiClient.errorReader
        // A transport exception takes precedence over any response, so it is checked before the
        // response is looked at.
        callResult.error()?.let {
            return ExceptionMapper.map(it)
        }
        callResult.response()?.let { response ->
            return if (response.isSuccessful) {
                val bodyDto = response.body()
                if (bodyDto != null) {
                    val code = response.code()
                    return Result2.Success(code, bodyDto, ResponseSource.resolveSource(response.raw()))
                }
                // An empty body only counts as success when the expected body type is Unit
                val complaintStatusDto: Any = Unit
                when (complaintStatusDto is cz.ixlatia.api.dto.response.complaint.ComplaintStatusDto) {
                    true -> {
                        val code = response.code()
                        return Result2.Success(code, complaintStatusDto, ResponseSource.resolveSource(response.raw()))
                    }
                    else -> return Result2.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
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
                            401 -> Result2.Error.Unauthorized(responseCode, errorDto)
                            403, 503 -> Result2.Error.Restricted(responseCode, errorDto)
                            else -> Result2.Error.Server(responseCode, errorDto)
                        }
                    }
                } catch (e: IOException) {
                    // Jackson's parse exceptions extend IOException, so malformed error JSON ends
                    // up here, as does a failed body read.
                    return Result2.Error.Generic(e)
                }
                return Result2.Error.Message(response.code(), response.message())
            }
        }
        // Reached only when the CallResult holds neither a throwable nor a response.
        return Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
