/*
 * Turns a Retrofit RxJava2 Result into a NetworkResult, so a call's outcome reaches callers as a
 * value rather than an Rx error. The branches are checked in order: transport failure, successful
 * response with a body, successful response without one, unsuccessful response, and a Result
 * holding neither. Unsuccessful responses are classified first by whether the repository's
 * errorReader finds an error field in the error body, then by HTTP status.
 */
package cz.ixlatia.api.chef

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.product.ProductRecipesDto
import cz.ixlatia.api.ResponseSource
import logging.Logger
import retrofit2.adapter.rxjava2.Result as CallResult
import network.result.NetworkResult
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Implementing Function1 lets an instance be passed wherever a (CallResult) -> NetworkResult
 * function is expected, such as a map over the Single that getProductRecipes returns.
 */
class ApiResponseConverter(private val repository: ChefRecipesRepository) :
    Function1<CallResult<*>, NetworkResult<*>> {
    override fun invoke(p1: CallResult<*>): NetworkResult<*> {
        // The converter reads error bodies with the reader owned by the repository it was built
        // with.
        val errorReader = repository.errorReader
        // A Result carries an error only when no HTTP response arrived, so every such exception is
        // logged and becomes NoConnection.
        return if (p1.error() != null) {
            p1.error()!!.also {
                Logger.e(it)
            }.let { NetworkResult.Error.NoConnection() }
        } else if (p1.response()?.isSuccessful == true && p1.response()?.body() != null) {
            NetworkResult.Success(
                    p1.response()!!.code(),
                    p1.response()!!.body()!!,
                    ResponseSource.resolveSource(p1.response()!!.raw())
            )
        } else if (p1.response()?.isSuccessful == true) {
            // An empty successful body is only accepted when Unit fits the expected type
            when (Unit as Any) {
                is ProductRecipesDto -> {
                    NetworkResult.Success(
                        p1.response()!!.code(),
                        Unit,
                        ResponseSource.resolveSource(p1.response()!!.raw())
                    )
                }
                else -> {
                    NetworkResult.Error.Generic(KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }
        } else if (p1.response() != null) {
            try {
                val response: ErrorResponse? =
                        errorReader.readValue(p1.response()!!.errorBody()?.string() ?: "{}")
                if (response?.error != null) {
                    // With an error field present, 401 maps to Unauthorized, 403 and 503 to
                    // Restricted, and any other status, for example 404 or 500, to Server.
                    when (val code = p1.response()!!.code()) {
                        401 -> {
                            NetworkResult.Error.Unauthorized(code, response.error!!)
                        }
                        403, 503 -> {
                            NetworkResult.Error.Restricted(code, response.error!!)
                        }
                        else -> {
                            NetworkResult.Error.Server(code, response.error!!)
                        }
                    }
                } else NetworkResult.Error.Message(p1.response()!!.code(), p1.response()!!.message())
            } catch (c: IOException) {
                // Reading the error body can throw IOException, which is returned as Generic
                // instead of escaping invoke.
                NetworkResult.Error.Generic(c)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
