package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import retrofit2.adapter.rxjava2.Result
import logging.Logger
import network.result.Result2
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Maps a Result result to Result2; objectReader is reached through service via with.
 */
class OrderReviewResponseMapper(
    private val service: ApiRepositoryBase
) : (Result<OrderReviewResponseDto>) -> Result2<OrderReviewResponseDto> {

    override fun invoke(result: Result<OrderReviewResponseDto>): Result2<OrderReviewResponseDto> = with(service) {
        return@with when {
            // Tested before the response, so a transport error takes precedence.
            result.error() != null -> result.error().let { throwable ->
                Logger.e(throwable)
                Result2.Error.Generic(throwable)
            }
            // The !! depends on the non-null body check just made.
            result.response()?.isSuccessful == true && result.response().body() != null -> result.response().let {
                Result2.Success(it.code(), it.body()!!, ResponseSource.resolveSource(it.raw()))
            }
            // A successful response without a body is only accepted when Unit is the expected type
            result.response()?.isSuccessful == true -> (Unit as Any).let {
                // Unit is never an OrderReviewResponseDto, so an empty 2xx body yields Generic.
                if (it !is OrderReviewResponseDto) {
                    val exception =
                        KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                    Result2.Error.Generic(exception)
                } else {
                    Result2.Success(
                        result.response().code(),
                        it,
                        ResponseSource.resolveSource(result.response().raw())
                    )
                }
            }
            result.response() != null -> {
                try {
                    // No error body is read as "{}", so error is null and Message follows.
                    val jsonBody = result.response().errorBody()?.string() ?: "{}"
                    val errorResponse = errorReader.readValue<ErrorResponse?>(jsonBody)
                    val serverError = errorResponse?.error
                    when {
                        // Mapping: 401 Unauthorized, 403 and 503 Restricted, otherwise Server.
                        serverError != null -> when (result.response().code()) {
                            401 -> Result2.Error.Unauthorized(result.response().code(), serverError)
                            403, 503 -> Result2.Error.Restricted(result.response().code(), serverError)
                            else -> Result2.Error.Server(result.response().code(), serverError)
                        }
                        else -> Result2.Error.Message(result.response().code(), result.response().message())
                    }
                } catch (e: IOException) {
                    // Other exception types are not caught here.
                    Result2.Error.Generic(e)
                }
            }
            else -> {
                // Neither an error nor a response is present.
                val exception =
                    IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                Result2.Error.Generic(exception)
            }
        }
    }
}
