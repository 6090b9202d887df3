package cz.ixlatia.api

import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.complaint.ComplaintDto
import network.ApiResponse
import java.io.IOException

class ComplaintResponseConverter : (retrofit2.adapter.rxjava2.Result<*>) -> ApiResponse<*> {
    private val apiClient: ApiClient

    constructor(complaintApiClient: ComplaintApiClient) {
        this.apiClient = complaintApiClient
    }

    override fun invoke(it: retrofit2.adapter.rxjava2.Result<*>): ApiResponse<*> {
        val errorReader: ObjectReader
        errorReader = apiClient.errorReader
        // b is checked first, so when both are set a is ignored; with neither set an
        // IllegalArgumentException failure is returned.
        return it.error()?.let { e ->
            ApiResponse.Failure.ExceptionFailure(e)
        } ?: (it.response()?.let { retrofitResponse ->
            if (!retrofitResponse.isSuccessful || retrofitResponse.body() == null) {
                if (!retrofitResponse.isSuccessful) {
                    try {
                        // A missing error body is parsed as "{}"; without an error field the
                        // result is HttpFailure with the status code and message.
                        val errorDto = errorReader.readValue<ErrorResponse?>(retrofitResponse.errorBody()?.string() ?: "{}")
                        val errorDto4 = errorDto?.error
                        errorDto4?.let { error ->
                            when (retrofitResponse.code()) {
                                // 401 maps to UnauthorizedFailure, 403 and 503 to ForbiddenError,
                                // and any other unsuccessful code to ServerErrorFailure.
                                401 -> ApiResponse.Failure.UnauthorizedFailure(retrofitResponse.code(), error)
                                403, 503 -> ApiResponse.Failure.ForbiddenError(retrofitResponse.code(), error)
                                else -> ApiResponse.Failure.ServerErrorFailure(retrofitResponse.code(), error)
                            }
                        } ?: ApiResponse.Failure.HttpFailure(
                            retrofitResponse.code(),
                            retrofitResponse.message()
                        )

                    } catch (e: IOException) {
                        // Failures while reading or parsing the error body, Jackson errors
                        // included, are returned as ExceptionFailure.
                        ApiResponse.Failure.ExceptionFailure(e)
                    }
                } else if ((Unit as Any) is ComplaintDto) {
                    // An empty successful body is only accepted when the expected type is Unit
                    ApiResponse.Success(retrofitResponse.code(), Unit, resolveSource(retrofitResponse.raw()))
                } else {
                    // A successful status with a null body ends here.
                    val msg =
                        "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    ApiResponse.Failure.ExceptionFailure(kotlin.KotlinNullPointerException(msg))
                }
            } else {
                // Here the response is successful and body() is non-null, so the !! below cannot
                // throw.
                val code = retrofitResponse.code()
                val body = retrofitResponse.body()!!
                val rawResponse = retrofitResponse.raw()
                ApiResponse.Success(code, body, resolveSource(rawResponse))
            }
        } ?: run {
            val msg = "Cannot convert I/O response to ApiResponse"
            ApiResponse.Failure.ExceptionFailure(IllegalArgumentException(msg))
        })
    }
}
