package cz.ixlatia.api

import network.result.Result2
import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.user.ProductFavoriteDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import okhttp3.ResponseBody
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Maps one finished CallResult to an ApiResponse, using the same body, error-body and status-code
 * rules as ProductService.
 */
class FavoriteResultMapper (private val repository: IxlatiaService) : Function1<CallResult<*>, Result2<*>> {

    override fun invoke(callResult: CallResult<*>): Result2<*> {
        val errorReader = repository.errorReader
        // A throwable takes precedence over any response. It is logged and returned before the
        // response is looked at.
        callResult.error()?.run {
            ExceptionMapper.map(this);
            return Result2.Error.Generic(this);
        }
        val response = callResult.response()
        if (response != null && response.isSuccessful && response.body() != null) {
            // Try to return our expected return value
            val source = ResponseSource.resolveSource(response.raw())
            return Result2.Success(response.code(), response.body()!!, source)
        } else if (response != null && response.isSuccessful) {
            // An empty body can only be returned when the expected type is Unit
            if ((Unit as Any) is ProductFavoriteDto) {
                val source = ResponseSource.resolveSource(response.raw())
                return Result2.Success(response.code(), Unit as ProductFavoriteDto, source)
            } else {
                return Result2.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (response != null) {
            try {
                val errorBody: ResponseBody? = response.errorBody()
                // A missing error body is parsed as "{}". Reading it consumes the body and can
                // throw the IOException handled below.
                val errorResponse = errorReader.readValue<ErrorResponse>(errorBody?.string() ?: "{}")

                val serverError = errorResponse?.error
                if (serverError != null) {
                    val responseCode = response.code()
                    return when (responseCode) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> Result2.Error.Unauthorized(responseCode, serverError)
                        HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_UNAVAILABLE -> Result2.Error.Restricted(responseCode, serverError)
                        else -> {
                            Result2.Error.Server(responseCode, serverError)
                        }
                    }
                } else {
                    // With no server error object, only the status code and status message are
                    // kept.
                    return Result2.Error.Message(response.code(), response.message())
                }
            } catch (ex: IOException) {
                return Result2.Error.Generic(ex)
            }
        } else {
            // Neither a throwable nor a response was present.
            return Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

}
