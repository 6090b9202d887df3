/*
 * Converts calls on ComponentApi for the menu, product section, sorting and delisted-products
 * preview into NetworkResult values, and lets callers drop cached responses by URL. Each fetch
 * method picks the by-id or plain endpoint depending on whether a category id is given, passes
 * "v1" as the first argument, then classifies the reply. The reply can be a success with a body, a
 * successful reply with no body, or an error whose body is parsed with errorReader from
 * ApiRepositoryBase. The service keeps no mutable state of its own. evictUrlsContaining acts only
 * on the given Cache and needs no particular order relative to the fetch methods.
 */
package cz.ixlatia.api.component

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.ResponseSource
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.category.SortDto
import cz.ixlatia.api.dto.response.component.ComponentMenuDto
import cz.ixlatia.api.dto.response.component.ComponentProductSectionDto
import cz.ixlatia.api.dto.response.component.ComponentSortingDto
import cz.ixlatia.api.dto.response.component.ComponentSubtypeDto
import cz.ixlatia.api.dto.response.favorite.DelistedProductsPreviewDto
import network.result.NetworkResult
import okhttp3.Cache
import java.io.IOException
import exceptions.EmptyResponseException

/**
 * Wraps each ComponentApi call into a NetworkResult and exposes eviction of cached responses held in the
 * shared OkHttp Cache.
 */
class ComponentApiService(val api: ComponentApi, private val cache: Cache) : ApiRepositoryBase() {
    /**
     * A non-null categoryId selects the by-id endpoint; null selects the category-less one, so
     * passing null fetches the menu without any category scope.
     */
    suspend fun getComponentMenu(
        componentSubtypeDto: ComponentSubtypeDto,
        categoryId: Long?,
    ): NetworkResult<ComponentMenuDto> {
        val response =
            if (categoryId != null) {
                api.getMenuById("v1", componentSubtypeDto, categoryId)
            } else {
                api.getMenu("v1", componentSubtypeDto)
            }

        // The body is read once into a local so that the success check and the Success value use
        // the same object.
        val body = response?.body()
        // Success needs both a 2xx status and a non-null body; it carries the HTTP code, the body
        // and the source that ResponseSource derives from the raw OkHttp response.
        return if (response?.isSuccessful == true && body != null) {
            NetworkResult.Success(response.code(), body, ResponseSource.resolveSource(response.raw()))
        } else if (response?.isSuccessful == true) {
            NetworkResult.Error.Generic(
                EmptyResponseException(
                    "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>",
                ),
            )
        } else {
            // A null response skips this block and reaches the elvis branch below, which yields a
            // Generic IllegalArgumentException.
            response?.let {
                try {
                    // The error body can be read only once; a missing body is parsed as "{}", so
                    // error.error stays null and the Message branch is taken.
                    val error = errorReader.readValue<ErrorResponse?>(it.errorBody()?.string() ?: "{}")
                    // Status codes are mapped only when the server sent an error field; without it
                    // even a 401 becomes Message with the HTTP status text.
                    if (error?.error != null) {
                        val code = it.code()
                        // Mapping example: a 503 whose body holds an error field becomes
                        // Restricted(503, error), a 404 becomes Server(404, error), and a 401
                        // becomes Unauthorized.
                        when (code) {
                            401 -> {
                                // The !! relies on the error.error null check above; keep that
                                // check if this branch is moved.
                                NetworkResult.Error.Unauthorized(code, error.error!!)
                            }

                            403, 503 -> {
                                NetworkResult.Error.Restricted(code, error.error!!)
                            }

                            else -> {
                                NetworkResult.Error.Server(code, error.error!!)
                            }
                        }
                    } else {
                        // Uses the HTTP status code and status text from the response, not
                        // anything from the parsed body.
                        NetworkResult.Error.Message(it.code(), it.message())
                    }
                } catch (e: IOException) {
                    // A failure while reading or parsing the error body is returned as Generic
                    // carrying the IOException instead of being thrown to the caller.
                    NetworkResult.Error.Generic(e)
                }
            } ?: // it should never happen
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

    /**
     * Fetches one page of products for a component, always starting at offset 0, so callers only
     * ever get the first productsLimit items.
     */
    suspend fun getComponentProductSection(
        componentSubtypeDto: ComponentSubtypeDto,
        categoryId: Long?,
        sortDto: SortDto,
        productsLimit: Int?,
        filterVO: List<String>,
    ): NetworkResult<ComponentProductSectionDto> {
        // A null limit falls back to 500; for example null gives 500 and 20 gives 20, and no upper
        // bound is enforced on a caller's value.
        val limit = productsLimit ?: 500
        val response =
            if (categoryId != null) {
                // sortDto and filterVO are forwarded unchanged to either endpoint, and the two
                // calls differ only in the category id.
                api.getProductSectionById("v1", componentSubtypeDto, categoryId, 0, limit, sortDto, filterVO)
            } else {
                api.getProductSection("v1", componentSubtypeDto, 0, limit, sortDto, filterVO)
            }

        val body = response?.body()

        // The classification from here on matches getComponentMenu, so a change to the error
        // mapping has to be made in every fetch method.
        return if (response?.isSuccessful == true && body != null) {
            NetworkResult.Success(response.code(), body, ResponseSource.resolveSource(response.raw()))
        } else if (response?.isSuccessful == true) {
            NetworkResult.Error.Generic(
                EmptyResponseException(
                    "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>",
                ),
            )
        } else {
            response?.let {
                try {
                    // Same error-body handling as in getComponentMenu: the body is consumed here,
                    // and a missing body is read as an empty object.
                    val error = errorReader.readValue<ErrorResponse?>(it.errorBody()?.string() ?: "{}")
                    if (error?.error != null) {
                        val code = it.code()
                        when (code) {
                            401 -> {
                                NetworkResult.Error.Unauthorized(code, error.error!!)
                            }

                            403, 503 -> {
                                NetworkResult.Error.Restricted(code, error.error!!)
                            }

                            else -> {
                                NetworkResult.Error.Server(code, error.error!!)
                            }
                        }
                    } else {
                        NetworkResult.Error.Message(it.code(), it.message())
                    }
                } catch (e: IOException) {
                    NetworkResult.Error.Generic(e)
                }
            } ?: // it should never happen
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

    /**
     * Loads the sort options for a component, with the same categoryId rule as the menu: null
     * means the plain endpoint.
     */
    suspend fun getComponentSorting(
        componentSubtypeDto: ComponentSubtypeDto,
        categoryId: Long?,
    ): NetworkResult<ComponentSortingDto> {
        val response =
            if (categoryId != null) {
                api.getSortingById("v1", componentSubtypeDto, categoryId)
            } else {
                api.getSorting("v1", componentSubtypeDto)
            }

        val body = response?.body()

        // Shares the success, empty-body and error branches of the other fetch methods.
        return if (response?.isSuccessful == true && body != null) {
            NetworkResult.Success(response.code(), body, ResponseSource.resolveSource(response.raw()))
        } else if (response?.isSuccessful == true) {
            NetworkResult.Error.Generic(
                EmptyResponseException(
                    "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>",
                ),
            )
        } else {
            response?.let {
                try {
                    val error = errorReader.readValue<ErrorResponse?>(it.errorBody()?.string() ?: "{}")
                    if (error?.error != null) {
                        val code = it.code()
                        when (code) {
                            401 -> {
                                NetworkResult.Error.Unauthorized(code, error.error!!)
                            }

                            403, 503 -> {
                                NetworkResult.Error.Restricted(code, error.error!!)
                            }

                            else -> {
                                NetworkResult.Error.Server(code, error.error!!)
                            }
                        }
                    } else {
                        NetworkResult.Error.Message(it.code(), it.message())
                    }
                } catch (e: IOException) {
                    NetworkResult.Error.Generic(e)
                }
            } ?: // it should never happen
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

    /**
     * Takes no subtype or category and calls a single endpoint, so it has no endpoint choice to
     * make before classifying the reply.
     */
    suspend fun getDelistedProductsPreviewData(): NetworkResult<DelistedProductsPreviewDto> {
        val response = api.getDelistedProducts("v1")
        val body = response?.body()
        return if (response?.isSuccessful == true && body != null) {
            NetworkResult.Success(response.code(), body, ResponseSource.resolveSource(response.raw()))
        } else if (response?.isSuccessful == true) {
            NetworkResult.Error.Generic(
                EmptyResponseException(
                    "Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>",
                ),
            )
        } else {
            response?.let {
                try {
                    // The error parse and the status mapping below behave exactly as in the other
                    // fetch methods.
                    val error = errorReader.readValue<ErrorResponse?>(it.errorBody()?.string() ?: "{}")
                    if (error?.error != null) {
                        val code = it.code()
                        when (code) {
                            401 -> {
                                NetworkResult.Error.Unauthorized(code, error.error!!)
                            }

                            403, 503 -> {
                                NetworkResult.Error.Restricted(code, error.error!!)
                            }

                            else -> {
                                NetworkResult.Error.Server(code, error.error!!)
                            }
                        }
                    } else {
                        NetworkResult.Error.Message(it.code(), it.message())
                    }
                } catch (e: IOException) {
                    NetworkResult.Error.Generic(e)
                }
            } ?: // it should never happen
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }

    /**
     * Deletes every cached entry whose URL contains pattern as a plain, case-sensitive substring,
     * so a pattern such as "sorting" also matches text in the query string.
     */
    fun evictUrlsContaining(pattern: String) {
        // OkHttp's Cache.urls() yields a mutable iterator over the stored URLs, and removing
        // through it evicts that entry from the cache.
        val urlList = cache.urls()
        while (urlList.hasNext()) {
            val url = urlList.next()

            if (url.contains(pattern)) {
                // Removal must go through the iterator that is currently walking the entries; this
                // is how OkHttp exposes deletion of a single cached URL.
                urlList.remove()
            }
        }
    }
}
