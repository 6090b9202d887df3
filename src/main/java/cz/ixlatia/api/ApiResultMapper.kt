package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.complaint.SubmitComplaintDto
import callresult.CallResult
import errormapping.ExceptionMapper
import apiresponse.ApiResponse

import java.io.IOException

class ApiResultMapper constructor(
    private val recipeApi: RecipeApi
) : Function1<CallResult<*>, ApiResponse<*>> {

    override fun invoke(callResult: CallResult<*>): ApiResponse<*> {
        // A throwable on the call result takes precedence, and the response is inspected only when
        // there is none.
        return callResult.throwable?.run {
            ExceptionMapper.logger.logAndMapFailure(this)
        } ?: callResult.response?.let { resp ->
            when {
                resp.isSuccessful && resp.body() != null -> {
                    ApiResponse.Success(
                        resp.code(), body = resp.body(),
                        source = resolveSource(resp.raw())
                    )
                }

                // A 2xx response with a null body becomes a Success only if Unit casts to
                // SubmitComplaintDto. Otherwise it is an ExceptionFailure.
                resp.isSuccessful -> {
                    // An empty body is only acceptable when the expected type is Unit
                    val body: SubmitComplaintDto? = (Unit as Any) as? SubmitComplaintDto
                    if (body != null) {
                        ApiResponse.Success(
                            resp.code(),
                            body = body,
                            source = resolveSource(resp.raw()))
                    } else {
                        ApiResponse.Failure.ExceptionFailure(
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
                                401 -> ApiResponse.Failure.UnauthorizedFailure(resp.code(), errorResponse.error)
                                403 -> ApiResponse.Failure.ForbiddenError(resp.code(), errorResponse.error)
                                // 503 is mapped to the same failure type as 403.
                                503 -> ApiResponse.Failure.ForbiddenError(resp.code(), errorResponse.error)
                                else -> ApiResponse.Failure.ServerErrorFailure(resp.code(), errorResponse.error)
                            }
                        } else {
                            ApiResponse.Failure.HttpFailure(resp.code(),  resp.message())
                        }
                    } catch (exception: IOException) {
                        exception.mapFailure()
                    }
                }
            }
        } ?: ApiResponse.Failure.ExceptionFailure(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
