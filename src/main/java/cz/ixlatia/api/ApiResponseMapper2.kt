package cz.ixlatia.api

import call.CallResult
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import errors.EmptyResponseException
import java.io.IOException
import mapper.ExceptionMapper
import result.ApiResponse

class ApiResponseMapper2(
    private val repository: IxlatiaService,
) : (CallResult) -> ApiResponse<Any?> {
    override fun invoke(callResult: CallResult): ApiResponse<Any?> {
        callResult.throwable?.let {
            return ExceptionMapper.mapToResponse(it)
        }
        callResult.response?.also { response ->
            if (response.isSuccessful && response.body() != null) {
                return with(response.body()!!) {
                    ApiResponse.Success(
                        code = response.code(),
                        data = this,
                        result = ResponseSource.resolveSource(response.raw())
                    )
                }
            }

            if (response.isSuccessful) {
                // An empty body is only accepted when Unit satisfies the expected type
                val wrappedEmptyUnit: Any = Unit
                if (wrappedEmptyUnit is BaseResponse) {
                    return ApiResponse.Success(
                        code = response.code(),
                        data = wrappedEmptyUnit,
                        result = ResponseSource.resolveSource(response.raw())
                    )
                }
                return ApiResponse.Failure.Generic(
                    EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                )
            }
            try {
                val error = repository.errorReader.readValue<ErrorResponse?>(response.errorBody()?.string() ?: "{}")?.error
                if (error != null) {
                    when (response.code()) {
                        401 -> return ApiResponse.Failure.Unauthorized(response.code(), error)
                        403, 503 -> return ApiResponse.Failure.Restricted(response.code(), error)
                        else -> return ApiResponse.Failure.Server(response.code(), error)
                    }
                }
            } catch (e: IOException) {
                return ApiResponse.Failure.Generic(e)
            }
            return ApiResponse.Failure.Message(response.code(), response.message())
        }
        return ApiResponse.Failure.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
