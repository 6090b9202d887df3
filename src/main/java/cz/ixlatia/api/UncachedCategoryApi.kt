package cz.ixlatia.api

import cz.ixlatia.api.dto.response.category.CategoryProductIdsDto
import cz.ixlatia.api.dto.response.category.ShoppableDto
import cz.ixlatia.api.dto.response.category.SortDto
import retrofit2.Response

/**
 * API for category related requests
 */
interface UncachedCategoryApi {
    /**
     * Fetches the shoppable display of a category
     *
     * @param apiVersion the api version to use
     * @param categoryId requested category id
     * @return [ShoppableDto] response
     */
    @retrofit2.http.GET("/api/{apiVersion}/categories/{categoryId}/components/shoppable-display")
    suspend fun fetchShoppableDisplay(
        @retrofit2.http.Path("apiVersion") apiVersion: String,
        @retrofit2.http.Path("categoryId") categoryId: Long,
    ): Response<ShoppableDto>

    /**
     * @param apiVersion the api version to use
     * @param categoryId category id
     * @param type category type in the path
     * @param page page number
     * @param size items count in a page
     * @param sort sorting of products
     * @param filters query filters
     */
    @retrofit2.http.GET("/api/{apiVersion}/categories/{type}/{categoryId}/products")
    suspend fun fetchCategoryProducts(
        @retrofit2.http.Path("apiVersion") apiVersion: String,
        @retrofit2.http.Path("categoryId") categoryId: Long?,
        @retrofit2.http.Path("type") type: String?,
        @retrofit2.http.Query("page") page: Int?,
        @retrofit2.http.Query("size") size: Int,
        @retrofit2.http.Query("sort") sort: SortDto?,
        @retrofit2.http.Query("filter") filters: List<String>?,
    ): Response<CategoryProductIdsDto>
}
