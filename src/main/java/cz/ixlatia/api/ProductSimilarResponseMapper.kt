/*
 * Produces a NetworkResult from a finished Retrofit RxJava2 call for the similar-products request.
 * The branches are tried in order: transport error, successful response with a body, successful
 * response whose body type accepts Unit, any other successful response, failed response, and no
 * response at all. Failed responses have their error body parsed by the ProductService
 * errorReader, and the status code picks the error variant.
 */
package cz.ixlatia.api

import network.result.NetworkResult
import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.product.ProductSimilarDto
import exceptions.EmptyResponseException
import mapper.ExceptionMapper
import java.io.IOException

/**
 * Turns a finished call into an [ApiResponse].
 */
class ProductSimilarResponseMapper(
    private val repository: ProductService
) : Function1<CallResult<*>, NetworkResult<*>> {

    override operator fun invoke(it: CallResult<*>): NetworkResult<*> {
        val errorReader = repository.errorReader

        val throwable = it.error()
        // Any throwable on the result takes priority over the response, which is then ignored.
        return if (throwable != null) {
            ExceptionMapper.map(throwable)
        } else {
            val response = it.response()

            if (response?.isSuccessful == true && response.body() != null) {
                val code = response.code()
                val successData = response.body()!!
                // Success keeps the status code, the body as returned, and the source resolved
                // from the raw response.
                NetworkResult.Success(code, successData, ResponseSource.resolveSource(response.raw()))
            } else if (response?.isSuccessful == true && (Unit as Any) is ProductSimilarDto) {
                // An empty body is only accepted when Unit is the expected type
                val code = response.code()
                val successData = Unit
                NetworkResult.Success(code, successData, ResponseSource.resolveSource(response.raw()))
            } else if (response?.isSuccessful == true) {
                val emptyException = EmptyResponseException(
                    "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                )
                // An empty body on a successful status is reported as EmptyResponseException
                // wrapped in Generic.
                NetworkResult.Error.Generic(emptyException)
            } else if (response != null) {
                try {
                    val errStr: String? = response.errorBody()?.string()
                    // When the error body is null, the reader parses "{}" instead.
                    val errorResponse: ErrorResponse? = errorReader.readValue(errStr ?: "{}")
                    val serverError: ServerErrorDto? = errorResponse?.error
                    if (serverError != null) {
                        val code = response.code()
                        // 401 is Unauthorized, 403 and 503 share Restricted, and other codes such
                        // as 422 fall to Server.
                        val errorFailure = when(code) {
                            401 -> NetworkResult.Error.Unauthorized(code, serverError)
                            403,
                            503 -> NetworkResult.Error.Restricted(code, serverError)
                            else -> NetworkResult.Error.Server(code, serverError)
                        }
                        errorFailure
                    } else {
                        // This branch is used when the parsed response has no error object, so
                        // only the code and reason phrase are kept.
                        NetworkResult.Error.Message(response.code(), response.message())
                    }
                } catch (e: IOException) {
                    // Reading errorBody can throw IOException, and it is turned into a Generic
                    // error here.
                    NetworkResult.Error.Generic(e)
                }
            } else {
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
