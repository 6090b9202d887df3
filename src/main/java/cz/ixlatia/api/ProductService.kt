/*
 * Wraps ProductApi calls about products into NetworkResult values, always asking for API version
 * "v1". The suspend methods run one call each and sort its response into one of four cases:
 * success with a body, success without one, an error response, or no response. Error responses
 * have their body parsed through errorReader from ApiRepositoryBase, and the status code then
 * picks the Unauthorized, Restricted or Server variant, with a Message fallback when no error
 * object is found. The Rx method hands the same kind of conversion to
 * ProductCategoryHierarchyConverter and runs it on the network I/O executor. Cache eviction works
 * on the OkHttp cache passed in at construction.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.product.ProductCategoryHierarchyDto
import network.result.NetworkResult
import cz.ixlatia.api.dto.request.watchdog.WatchdogToggleRequestDto
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.product.AvailableInfoDto
import cz.ixlatia.api.dto.response.product.ProductUserDataDto
import exceptions.EmptyResponseException
import executors.AppExecutors
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.ResponseBody
import java.io.IOException
import java.net.HttpURLConnection

/**
 * A repository responsible for API requests related to products.
 */
class ProductService(
        val productApi: ProductApi,
        private val cache: Cache) : ApiRepositoryBase() {

    /**
     * Fetches the tabs response for one product and classifies it; each return@run leaves the run
     * block, so its value becomes the method's result.
     */
    suspend fun getAvailableInfo(productId: Long): NetworkResult<AvailableInfoDto> = run {
        val productTabsCall = productApi.getTabs("v1", productId)

        // The body is read twice here, once in the check and once for the payload, and the
        // non-null check is what makes the !! below hold.
        if (productTabsCall != null && productTabsCall.isSuccessful && productTabsCall.body() != null) {
            val source = ResponseSource.resolveSource(productTabsCall.raw())
            return@run NetworkResult.Success(productTabsCall.code(), productTabsCall.body()!!, source)
        } else if (productTabsCall != null && productTabsCall.isSuccessful) {
            // An empty body can only be returned when the expected type is Unit
            if ((Unit as Any) is AvailableInfoDto) {
                val source = ResponseSource.resolveSource(productTabsCall.raw())
                return@run NetworkResult.Success(productTabsCall.code(), Unit as AvailableInfoDto, source)
            } else {
                return@run NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (productTabsCall != null) {
            // The whole try expression is the result, so both the parsed error and an IOException
            // from reading the body end up as a NetworkResult.
            return@run try {
                val errorBody: ResponseBody? = productTabsCall.errorBody()
                // A null error body is parsed as "{}" so a response without one still reaches the
                // Message branch when no error object comes out.
                val errorResponse = errorReader.readValue<ErrorResponse>(errorBody?.string() ?: "{}")
                val responseCode = productTabsCall.code()
                val serverError = errorResponse?.error

                // With no error object the result keeps the HTTP status message; with one, the
                // code chooses the variant, e.g. 401 gives Unauthorized, 403 or 503 gives
                // Restricted, and 404 gives Server.
                when(serverError) {
                    null -> NetworkResult.Error.Message(responseCode, productTabsCall.message())
                    else -> when(responseCode) {
                        HttpURLConnection.HTTP_UNAUTHORIZED   -> NetworkResult.Error.Unauthorized(responseCode, serverError)
                        HttpURLConnection.HTTP_FORBIDDEN      -> NetworkResult.Error.Restricted(responseCode, serverError)
                        HttpURLConnection.HTTP_UNAVAILABLE    -> NetworkResult.Error.Restricted(responseCode, serverError)
                        else                                  -> NetworkResult.Error.Server(responseCode, serverError)
                    }
                }
            } catch (ioException: IOException) {
                NetworkResult.Error.Generic(ioException)
            }
        } else {
            // Reached only when the API call returned null, and reported as a Generic error
            // wrapping IllegalArgumentException.
            return@run NetworkResult.Error.Generic(
                    IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
    }

    /**
     * Requests the category hierarchy for a product as a Single, converts each Retrofit result
     * with ProductCategoryHierarchyConverter built on this service, and subscribes on a scheduler
     * backed by the network I/O executor, so the request is made off the caller's thread.
     */
    fun getAvailableInfoSingle(productId: Long): Single<NetworkResult<ProductCategoryHierarchyDto>> {
        return productApi.getCategories("v1", productId)
                  .map(ProductCategoryHierarchyConverter(this))
                  .subscribeOn(Schedulers.from(AppExecutors.networkIo))
    }

    /**
     * Loads the per-user data for one product and classifies the response the same way as
     * getAvailableInfo.
     */
    suspend fun getUserDataForProduct(productId: Long): NetworkResult<ProductUserDataDto> = run {
        val userDataCall = productApi.getUserData("v1", productId)

        if (userDataCall != null && userDataCall.isSuccessful && userDataCall.body() != null) {
            val source = ResponseSource.resolveSource(userDataCall.raw())
            return@run NetworkResult.Success(userDataCall.code(), userDataCall.body()!!, source)
        } else if (userDataCall != null && userDataCall.isSuccessful) {
            // An empty body can only be returned when the expected type is Unit
            if ((Unit as Any) is ProductUserDataDto) {
                val source = ResponseSource.resolveSource(userDataCall.raw())
                return@run NetworkResult.Success(userDataCall.code(), Unit as ProductUserDataDto, source)
            } else {
                return@run NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (userDataCall != null) {
            return@run try {
                val errorBody: ResponseBody? = userDataCall.errorBody()
                val errorResponse = errorReader.readValue<ErrorResponse>(errorBody?.string() ?: "{}")
                val responseCode = userDataCall.code()
                val serverError = errorResponse?.error

                // Same mapping as above: no error object gives Message, 401 gives Unauthorized,
                // 403 and 503 give Restricted, anything else gives Server.
                when(serverError) {
                    null -> NetworkResult.Error.Message(responseCode, userDataCall.message())
                    else -> when(responseCode) {
                        HttpURLConnection.HTTP_UNAUTHORIZED   -> NetworkResult.Error.Unauthorized(responseCode, serverError)
                        HttpURLConnection.HTTP_FORBIDDEN      -> NetworkResult.Error.Restricted(responseCode, serverError)
                        HttpURLConnection.HTTP_UNAVAILABLE    -> NetworkResult.Error.Restricted(responseCode, serverError)
                        else                                  -> NetworkResult.Error.Server(responseCode, serverError)
                    }
                }
            } catch (ioException: IOException) {
                NetworkResult.Error.Generic(ioException)
            }
        } else {
            return@run NetworkResult.Error.Generic(
                    IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
    }

    /**
     * Overload for several products that sends all IDs in a single getUserDataForProducts call and
     * returns one list for the whole batch.
     */
    suspend fun getUserDataForProduct(productIds: List<Long>): NetworkResult<List<ProductUserDataDto>> = run {
        val watchdogsCall = productApi.getUserDataForProducts("v1", productIds)

        if (watchdogsCall != null && watchdogsCall.isSuccessful && watchdogsCall.body() != null) {
            val source = ResponseSource.resolveSource(watchdogsCall.raw())
            return@run NetworkResult.Success(watchdogsCall.code(), watchdogsCall.body()!!, source)
        } else if (watchdogsCall != null && watchdogsCall.isSuccessful) {
            // An empty body can only be returned when the expected type is Unit
            if ((Unit as Any) is List<*>) {
                val source = ResponseSource.resolveSource(watchdogsCall.raw())
                // The suppression covers the unchecked cast to a typed list in the return below.
                @Suppress("UNCHECKED_CAST")
                return@run NetworkResult.Success(watchdogsCall.code(), Unit as List<ProductUserDataDto>, source)
            } else {
                return@run NetworkResult.Error.Generic(EmptyResponseException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
            }
        } else if (watchdogsCall != null) {
            return@run try {
                val errorBody: ResponseBody? = watchdogsCall.errorBody()
                val errorResponse = errorReader.readValue<ErrorResponse>(errorBody?.string() ?: "{}")
                val responseCode = watchdogsCall.code()
                val serverError = errorResponse?.error

                // A parsed error object decides the variant by status code; without one the result
                // is a Message carrying the code and HTTP status message.
                when(serverError) {
                    null -> NetworkResult.Error.Message(responseCode, watchdogsCall.message())
                    else -> when(responseCode) {
                        HttpURLConnection.HTTP_UNAUTHORIZED   -> NetworkResult.Error.Unauthorized(responseCode, serverError)
                        HttpURLConnection.HTTP_FORBIDDEN      -> NetworkResult.Error.Restricted(responseCode, serverError)
                        HttpURLConnection.HTTP_UNAVAILABLE    -> NetworkResult.Error.Restricted(responseCode, serverError)
                        else                                  -> NetworkResult.Error.Server(responseCode, serverError)
                    }
                }
            } catch (ioException: IOException) {
                NetworkResult.Error.Generic(ioException)
            }
        } else {
            return@run NetworkResult.Error.Generic(
                    IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
    }

    /**
     * Evicts all requests from [cache] that start with the given [url].
     *
     * @param url the URL
     */
    fun evictCachedUrls(url: String) {
        // OkHttp's cache.urls() iterator lets remove() evict the entry it last returned, so
        // matching entries are dropped while iterating.
        val cachedUrls = cache.urls()
        while (cachedUrls.hasNext())
            // A plain case-insensitive prefix test on the full URL string, so a prefix ending in
            // ".../product/5" also removes ".../product/55".
            if (cachedUrls.next().startsWith(url, ignoreCase = true))
                cachedUrls.remove()
    }

    /**
     * Toggles a watchdog with the given request; unlike the other methods, a 2xx response without
     * a body is a success here, not an error.
     */
    suspend fun toggleWatchdog(watchdogToggleRequestDto: WatchdogToggleRequestDto): NetworkResult<Unit> = run {
        val watchdogToggleCall = productApi.toggleWatchdog("v1", watchdogToggleRequestDto)
        // Unit stands in as the success payload when the toggle response has no body.
        val controlFlowExit = Unit

        if (watchdogToggleCall != null && watchdogToggleCall.isSuccessful && watchdogToggleCall.body() != null) {
            val source = ResponseSource.resolveSource(watchdogToggleCall.raw())
            return@run NetworkResult.Success(watchdogToggleCall.code(), watchdogToggleCall.body()!!, source)
        } else if (watchdogToggleCall != null && watchdogToggleCall.isSuccessful) {
            val source = ResponseSource.resolveSource(watchdogToggleCall.raw())
            // An empty successful body returns Success with Unit and the response source, so
            // callers still see the status code.
            return@run NetworkResult.Success(watchdogToggleCall.code(), controlFlowExit, source)
        } else if (watchdogToggleCall != null) {
            return@run try {
                val errorBody: ResponseBody? = watchdogToggleCall.errorBody()
                val errorResponse = errorReader.readValue<ErrorResponse>(errorBody?.string() ?: "{}")
                val responseCode = watchdogToggleCall.code()
                val serverError = errorResponse?.error

                // Without an error object the result is a Message; otherwise 401 gives
                // Unauthorized, 403 or 503 gives Restricted, and any other code gives Server.
                when(serverError) {
                    null -> NetworkResult.Error.Message(responseCode, watchdogToggleCall.message())
                    else -> when(responseCode) {
                        HttpURLConnection.HTTP_UNAUTHORIZED   -> NetworkResult.Error.Unauthorized(responseCode, serverError)
                        HttpURLConnection.HTTP_FORBIDDEN      -> NetworkResult.Error.Restricted(responseCode, serverError)
                        HttpURLConnection.HTTP_UNAVAILABLE    -> NetworkResult.Error.Restricted(responseCode, serverError)
                        else                                  -> NetworkResult.Error.Server(responseCode, serverError)
                    }
                }
            } catch (ioException: IOException) {
                // An IOException while reading the error body is returned as a Generic error.
                NetworkResult.Error.Generic(ioException)
            }
        } else {
            // Reached only when toggleWatchdog returned null, and reported as a Generic error
            // wrapping IllegalArgumentException.
            return@run NetworkResult.Error.Generic(
                    IllegalArgumentException("Cannot convert I/O response to ApiResponse")
            )
        }
    }

}
