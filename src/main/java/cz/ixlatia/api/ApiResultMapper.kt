package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.complaint.SubmitComplaintDto
import retrofit2.adapter.rxjava2.Result as CallResult
import mapper.ExceptionMapper
import network.result.Result2

import java.io.IOException

class ApiResultMapper constructor(
    private val recipeApi: RecipeApi
) : Function1<CallResult<*>, Result2<*>> {

    override fun invoke(callResult: CallResult<*>): Result2<*> {
        // A throwable on the call result takes precedence, and the response is inspected only when
        // there is none.
        return callResult.error()?.run {
            ExceptionMapper.map(this)
        } ?: callResult.response()?.let { resp ->
            when {
                resp.isSuccessful && resp.body() != null -> {
                    Result2.Success(
                        resp.code(), content = resp.body(),
                        source = ResponseSource.resolveSource(resp.raw())
                    )
                }

                // A 2xx response with a null body becomes a Success only if Unit casts to
                // SubmitComplaintDto. Otherwise it is an ExceptionFailure.
                resp.isSuccessful -> {
                    // An empty body is only acceptable when the expected type is Unit
                    val body: SubmitComplaintDto? = (Unit as Any) as? SubmitComplaintDto
                    if (body != null) {
                        Result2.Success(
                            resp.code(),
                            content = body,
                            source = ResponseSource.resolveSource(resp.raw()))
                    } else {
                        Result2.Error.Generic(
                            kotlin.KotlinNullPointerException(
                                "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use " +
                                        "ApiResponse<Unit>"
                            )
                        )
                    }
                }
                else -> {
                    try {
                        // The error body is parsed with recipeApi's errorReader. A missing body is
                        // parsed as "{}".
                        val errorResponse = recipeApi.errorReader.readValue<ErrorResponse>(
                            resp.errorBody()?.string() ?: "{}"
                        )
                        if (errorResponse?.error != null) {
                            when (resp.code()) {
                                401 -> Result2.Error.Unauthorized(resp.code(), errorResponse.error!!)
                                403 -> Result2.Error.Restricted(resp.code(), errorResponse.error!!)
                                // 503 is mapped to the same failure type as 403.
                                503 -> Result2.Error.Restricted(resp.code(), errorResponse.error!!)
                                else -> Result2.Error.Server(resp.code(), errorResponse.error!!)
                            }
                        } else {
                            Result2.Error.Message(resp.code(),  resp.message())
                        }
                    } catch (exception: IOException) {
                        Result2.Error.Generic(exception)
                    }
                }
            }
        } ?: Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
