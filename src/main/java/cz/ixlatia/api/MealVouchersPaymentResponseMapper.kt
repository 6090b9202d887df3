package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.mealVouchers.MealVouchersPaymentResponseDto
import retrofit2.adapter.rxjava2.Result
import logging.Logger
import network.result.Result2
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Maps a Result result to Result2; objectReader comes from service through with.
 */
class MealVouchersPaymentResponseMapper(
    private val service: ApiRepositoryBase
) : (Result<MealVouchersPaymentResponseDto>) -> Result2<MealVouchersPaymentResponseDto> {

    override fun invoke(result: Result<MealVouchersPaymentResponseDto>): Result2<MealVouchersPaymentResponseDto> = with(service) {
        return@with when {
            // Checked first, so a transport error wins over any response present.
            result.error() != null -> result.error().let { throwable ->
                Logger.e(throwable)
                Result2.Error.Generic(throwable)
            }
            // The !! relies on the body tested non-null in the condition.
            result.response()?.isSuccessful == true && result.response().body() != null -> result.response().let {
                Result2.Success(it.code(), it.body()!!, ResponseSource.resolveSource(it.raw()))
            }
            // A successful response without a body is only accepted when Unit is the expected type
            result.response()?.isSuccessful == true -> (Unit as Any).let {
                // Unit is not this DTO, so an empty 2xx body yields Generic.
                if (it !is MealVouchersPaymentResponseDto) {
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
                    // A missing error body becomes "{}", leaving error null and falling to
                    // Message.
                    val jsonBody = result.response().errorBody()?.string() ?: "{}"
                    val errorResponse = errorReader.readValue<ErrorResponse?>(jsonBody)
                    val serverError = errorResponse?.error
                    when {
                        // 401 is Unauthorized, 403 and 503 Restricted, other codes Server.
                        serverError != null -> when (result.response().code()) {
                            401 -> Result2.Error.Unauthorized(result.response().code(), serverError)
                            403, 503 -> Result2.Error.Restricted(result.response().code(), serverError)
                            else -> Result2.Error.Server(result.response().code(), serverError)
                        }
                        else -> Result2.Error.Message(result.response().code(), result.response().message())
                    }
                } catch (e: IOException) {
                    // Only IOException is caught; other exceptions propagate.
                    Result2.Error.Generic(e)
                }
            }
            else -> {
                // Reached when the result holds neither an error nor a response.
                val exception =
                    IllegalArgumentException("Cannot convert I/O response to ApiResponse")
                Result2.Error.Generic(exception)
            }
        }
    }
}
