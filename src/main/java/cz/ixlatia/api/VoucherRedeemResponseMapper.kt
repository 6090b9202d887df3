package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import exceptions.EmptyResponseException
import java.io.IOException
import mapper.ExceptionMapper
import network.result.Result2

class VoucherRedeemResponseMapper(
    private val repository: IxlatiaService,
) : (CallResult<*>) -> Result2<Any?> {
    override fun invoke(callResult: CallResult<*>): Result2<Any?> {
        callResult.error()?.let {
            return ExceptionMapper.map(it)
        }
        callResult.response()?.also { response ->
            if (response.isSuccessful && response.body() != null) {
                return with(response.body()!!) {
                    Result2.Success(
                        httpCode = response.code(),
                        content = this,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                }
            }

            if (response.isSuccessful) {
                // An empty body is only accepted when Unit satisfies the expected type
                val wrappedEmptyUnit: Any = Unit
                if (wrappedEmptyUnit is BaseResponse<*>) {
                    return Result2.Success(
                        httpCode = response.code(),
                        content = wrappedEmptyUnit,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                }
                return Result2.Error.Generic(
                    EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                )
            }
            try {
                val error = repository.errorReader.readValue<ErrorResponse?>(response.errorBody()?.string() ?: "{}")?.error
                if (error != null) {
                    when (response.code()) {
                        401 -> return Result2.Error.Unauthorized(response.code(), error)
                        403, 503 -> return Result2.Error.Restricted(response.code(), error)
                        else -> return Result2.Error.Server(response.code(), error)
                    }
                }
            } catch (e: IOException) {
                return Result2.Error.Generic(e)
            }
            return Result2.Error.Message(response.code(), response.message())
        }
        return Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }
}
