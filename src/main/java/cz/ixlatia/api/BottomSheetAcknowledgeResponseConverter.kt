package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.EmptyStatusResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import exceptions.EmptyResponseException
import logging.Logger
import network.result.Result2
import mapper.ExceptionMapper

import java.io.IOException

/**
 * Turns a finished call into a Result2, checking in order: a thrown failure, a successful body, an
 * error response, then an empty body.
 */
class BottomSheetAcknowledgeResponseConverter(private val repository: IxlatiaService) :
    Function1<CallResult<*>, Result2<*>> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(callResult: CallResult<*>): Result2<*> {
        val reader = repository.errorReader

        val throwable = callResult.error()
        // A thrown failure wins over any response, and the same throwable is passed in both
        // argument positions.
        if (throwable != null) return ExceptionMapper.map(throwable)

        val response = callResult.response()
        // A successful status with a null body falls through to the empty-body branch below.
        if (response != null && response.isSuccessful && response.body() != null) {
            return Result2.Success(
                response.code(),
                response.body()!!,
                ResponseSource.resolveSource(response.raw())
            )
        }
        if (response != null && !response.isSuccessful) {
            return try {
                // A missing error body is read as "{}" so the parse still runs instead of failing
                // on empty input.
                val errorResponse =
                    reader.readValue<ErrorResponse?>(response.errorBody()?.string() ?: "{}")
                val error: ServerErrorDto? = errorResponse?.error
                when {
                    error != null -> {
                        // Both 403 and 503 become Restricted; only other codes with an error
                        // object become Server.
                        when (val code = response.code()) {
                            401 -> Result2.Error.Unauthorized(
                                code,
                                error
                            )

                            403 -> Result2.Error.Restricted(code, error)

                            503 -> Result2.Error.Restricted(
                                code,
                                error
                            )

                            else -> Result2.Error.Server(code, error)
                        }
                    }

                    else -> Result2.Error.Message(
                        response.code(),
                        response.message()
                    )
                }
            } catch (e: IOException) {
                // An IOException while reading the error body is turned into the returned result
                // here.
                Result2.Error.Generic(e)
            }
        } else if (response != null) {
            // An empty body is only accepted when Unit is an instance of the expected body type
            return when (val unit: Any = Unit) {
                is EmptyStatusResponse -> Result2.Success(
                    response.code(),
                    unit,
                    ResponseSource.resolveSource(response.raw())
                )

                else -> {
                    return Result2.Error.Generic(
                        EmptyResponseException(
                            "Received successful server response but empty body." +
                                    " Not sure how to convert it to ApiResponse." +
                                    " In this case you are advised to use ApiResponse<Unit>"
                        )
                    )
                }
            }
        }
        // Reached only when both the throwable and the response are null.
        return Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
    }

}
