package cz.ixlatia.api.chef

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.product.ProductRecipesDto
import cz.ixlatia.api.resolveSource
import logging.Logger2
import network.CallResult
import network.result.Result
import kotlin.KotlinNullPointerException
import java.io.IOException

/**
 * Maps a CallResult to a Result. Branch order matters: a throwable wins over any response, and a
 * success status alone is not enough without a body.
 */
class ApiResponseConverter(private val repository: ChefRecipesRepository) :
    Function1<CallResult<*>, Result<*>> {
    override fun invoke(p1: CallResult<*>): Result<*> {
        val errorReader = repository.errorReader
        return if (p1.throwable != null) {
            // Any throwable is logged and reported as a missing connection, whatever its type.
            Result.Error.NoInternetError(p1.throwable!!.also {
                Logger2.logger.e(it)
            })
        } else if (p1.response?.isSuccessful == true && p1.response?.body() != null) {
            Result.Success(
                    p1.response!!.code(),
                    p1.response!!.body()!!,
                    resolveSource(p1.response!!.raw())
            )
        } else if (p1.response?.isSuccessful == true) {
            // An empty successful body is only accepted when Unit fits the expected type
            when (Unit as Any) {
                is ProductRecipesDto -> {
                    Result.Success(
                        p1.response!!.code(),
                        Unit,
                        resolveSource(p1.response!!.raw())
                    )
                }
                else -> {
                    Result.Error.Generic(KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }
        } else if (p1.response != null) {
            try {
                val response: ErrorResponse? =
                        errorReader.readValue(p1.response!!.errorBody()?.string() ?: "{}")
                if (response?.error != null) {
                    // 401 maps to Unauthorized, 403 and 503 both map to Restricted, and any other
                    // code with an error field maps to Server.
                    when (val code = p1.response!!.code()) {
                        401 -> {
                            Result.Error.Unauthorized(code, response.error!!)
                        }
                        403, 503 -> {
                            Result.Error.Restricted(code, response.error!!)
                        }
                        else -> {
                            Result.Error.Server(code, response.error!!)
                        }
                    }
                } else Result.Error.Message(p1.response!!.code(), p1.response!!.message())
            } catch (c: IOException) {
                Result.Error.Generic(c)
            }
        } else {
            // Reached only when there is neither a throwable nor a response.
            Result.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
