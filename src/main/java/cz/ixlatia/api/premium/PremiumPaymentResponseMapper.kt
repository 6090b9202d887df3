/*
 * Classifies pay and additional-details results into NetworkResult; both are typed
 * PremiumPaymentResponseDto. Its service is typed as ApiRepositoryBase, so any repository built on
 * that base can supply the errorReader used on error bodies. invoke checks the Result in a fixed
 * sequence: transport error, 2xx with a body, 2xx without a body, any other response, and nothing
 * at all. Server-side failures are graded by status code once their error body has been parsed
 * into ErrorResponse.
 */
package cz.ixlatia.api.premium

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.premium.PremiumPaymentResponseDto
import cz.ixlatia.api.ResponseSource
import logging.Logger
import network.result.NetworkResult
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Maps the pay and additional-details calls to a NetworkResult. The order of the branches decides the
 * outcome, because an error is checked before the response and a body before its absence.
 */
class PremiumPaymentResponseMapper(
    private val service: cz.ixlatia.api.ApiRepositoryBase,
) : (CallResult<PremiumPaymentResponseDto>) -> NetworkResult<PremiumPaymentResponseDto> {

    /**
     * Keeps no state across calls; each invocation reads errorReader from service again.
     */
    override fun invoke(callResult: CallResult<PremiumPaymentResponseDto>): NetworkResult<PremiumPaymentResponseDto> {
        val objectReader = service.errorReader
        return when {
            // I/O exception
            callResult.error() != null -> {
                // Logging happens only for transport errors; HTTP error outcomes are returned
                // without being logged.
                Logger.e(callResult.error()!!)
                NetworkResult.Error.Generic(callResult.error()!!)
            }

            // Successful response
            callResult.response()?.isSuccessful == true && callResult.response()?.body() != null -> {
                // Any 2xx status with a non-null body lands here; for example, a 201 keeps
                // httpCode 201.
                NetworkResult.Success(
                    content = callResult.response()!!.body()!!,
                    httpCode = callResult.response()!!.code(),
                    source = ResponseSource.resolveSource(callResult.response()!!.raw()),
                )
            }

            // Successful response with empty body, only convertible when the expected type is Unit
            callResult.response()?.isSuccessful == true -> {
                // Reached by a 2xx reply with a null body, for example a 204.
                val unit: Any = Unit
                if (unit is PremiumPaymentResponseDto) {
                    NetworkResult.Success(
                        content = unit,
                        httpCode = callResult.response()!!.code(),
                        source = ResponseSource.resolveSource(callResult.response()!!.raw()),
                    )
                } else {
                    val emptyException =
                        KotlinNullPointerException(
                            "Received successful server response but empty body. " +
                                "Not sure how to convert it to ApiResponse. " +
                                "In this case you are advised to use ApiResponse<Unit>",
                        )
                    NetworkResult.Error.Generic(emptyException)
                }
            }

            // Unsuccessful response, parse the error body
            callResult.response() != null -> {
                try {
                    // The error body is consumed here and cannot be read again afterwards; an
                    // IOException while reading or parsing it goes to the catch below.
                    val errResponse = objectReader.readValue(callResult.response()?.errorBody()?.string() ?: "{}") as ErrorResponse?

                    if (errResponse?.error != null) {
                        // Example: a 401 whose parsed body holds an error becomes
                        // Unauthorized(401, error), and a 422 becomes Server(422, error); without
                        // an error field, even a 401 becomes Message.
                        when (callResult.response()!!.code()) {
                            401 -> NetworkResult.Error.Unauthorized(
                                httpCode = callResult.response()!!.code(),
                                serverError = errResponse.error!!,
                            )

                            403, 503 -> NetworkResult.Error.Restricted(
                                httpCode = callResult.response()!!.code(),
                                serverError = errResponse.error!!,
                            )

                            else -> NetworkResult.Error.Server(
                                httpCode = callResult.response()!!.code(),
                                serverError = errResponse.error!!,
                            )
                        }
                    } else {
                        // Error body without a server error
                        NetworkResult.Error.Message(
                            httpCode = callResult.response()!!.code(),
                            message = callResult.response()!!.message(),
                        )
                    }
                } catch (e: IOException) {
                    // An IOException is turned into Generic rather than rethrown.
                    NetworkResult.Error.Generic(throwable = e)
                }
            }

            else -> {
                val generic =
                    IllegalArgumentException(
                        "Cannot convert I/O response to ApiResponse",
                    )
                // Reached only when neither error nor response is set; the
                // IllegalArgumentException is wrapped, not thrown.
                NetworkResult.Error.Generic(generic)
            }
        }
    }
}
