package cz.ixlatia.api.onboarding

import cz.ixlatia.api.ResponseSource
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.tutorial.OnboardingTutorialsDto
import retrofit2.adapter.rxjava2.Result
import okhttp3.ResponseBody
import retrofit2.Response
import network.result.NetworkResult
import mapper.ExceptionMapper
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Class converting response from raw Retrofit format to API client format
 */
class ApiResponseConverter(
    private val client: OnboardingApiService
) : (Result<OnboardingTutorialsDto>) -> NetworkResult<OnboardingTutorialsDto> {

    /**
     * Converts response from raw Retrofit format to API client format
     *
     * @param callResult result holding the Retrofit response or the thrown exception
     * @return  corresponding NetworkResult holding meta and response data or
     *                   specific error returned by server
     */
    override fun invoke(callResult: Result<OnboardingTutorialsDto>): NetworkResult<OnboardingTutorialsDto> {

        // A thrown exception takes priority: when set, any response in the result is ignored.
        val exception = callResult.error()
        if (exception != null) {
            return onCallException(exception)

        } else {
            val response: Response<OnboardingTutorialsDto>? = callResult.response()
            return when {
                // Success needs both a successful status and a non-null body; body() is read again
                // below.
                response != null && response.isSuccessful && response.body() != null ->
                    onResponseSuccess(response.code(), response.body()!!, response.raw())
                // A successful response without a body is usable only if Unit casts to
                // OnboardingTutorialsDto; otherwise a generic error is returned.
                response != null && response.isSuccessful && response.body() == null -> {
                    // Workaround for classes defining Unit as the response class/body
                    ((Unit as Any) as? OnboardingTutorialsDto)
                        ?.let { body -> onResponseSuccess(response.code(), body, response.raw()) }
                        ?: NetworkResult.Error.Generic(KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
                // Only unsuccessful responses reach this branch, because both successful cases are
                // matched above.
                response != null ->
                    onResponseError(response.code(), response.errorBody(), response.message())
                else ->
                    NetworkResult.Error.Generic(IllegalArgumentException(
                        "Cannot convert I/O response to ApiResponse"))
            }
        }
    }

    /**
     * Logs the thrown exception and returns it as a generic error
     *
     * @param exception thrown IOException/any RuntimeException
     *
     * @return holded exception
     */
    private fun onCallException(exception: Throwable): NetworkResult<OnboardingTutorialsDto> =
        ExceptionMapper.map(exception)

    /**
     * Returns result marked as success
     *
     * @param rawResponse raw OkHttp response
     *
     * @return  successful result with the response source
     */
    private fun onResponseSuccess(code: Int, rawData: OnboardingTutorialsDto, rawResponse: okhttp3.Response): NetworkResult<OnboardingTutorialsDto> =
        NetworkResult.Success(code, rawData, ResponseSource.resolveSource(rawResponse))

    /**
     * Returns result marked as error
     *
     * @param code HTTP status code
     * @param errorBody error body from server response
     * @param message message from server response
     *
     * @return  corresponding error result
     */
    private fun onResponseError(code: Int, errorBody: ResponseBody?, message: String): NetworkResult<OnboardingTutorialsDto> =
        try {
            // The error body can be read only once. A missing body is parsed as "{}", so it goes
            // down the same path as an empty JSON object.
            val errorJson = errorBody?.string()
            val error = client.errorReader.readValue<ErrorResponse>(errorJson ?: "{}")
            error
                ?.error
                ?.let { errorMessage ->
                    when (code) {
                        // An error status maps to a typed error only when the parsed body has an
                        // error message. Otherwise it becomes Message with the HTTP status
                        // message.
                        401 -> NetworkResult.Error.Unauthorized(code, errorMessage)
                        // 503 and 403 are both treated as restricted. Any other status is a server
                        // error.
                        503, 403 -> NetworkResult.Error.Restricted(code, errorMessage)
                        else -> NetworkResult.Error.Server(code, errorMessage)
                    }
                }
                ?: NetworkResult.Error.Message(code, message)

        } catch (exception: IOException) {
            // Only IOException is caught here; any other exception leaves this method.
            NetworkResult.Error.Generic(exception)
        }

}
