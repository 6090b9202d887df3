package cz.ixlatia.api

import cz.ixlatia.api.dto.response.category.CategoryProductIdsDto
import cz.ixlatia.api.dto.response.category.ShoppableDto
import cz.ixlatia.api.dto.response.category.SortDto
import retrofit2.Response

/**
 * API for category related requests
 */
interface CategoryApi3 {
    /**
     * Fetches the shoppable display of a category
     *
     * @param apiVersion the api version to use
     * @param categoryId requested category id
     * @return [ShoppableDto] response
     */
    @ox.f_2("/api/{apiVersion}/categories/{categoryId}/components/shoppable-display")
    suspend fun fetchShoppableDisplay(
        @ox.s_2("apiVersion") apiVersion: String,
        @ox.s_2("categoryId") categoryId: Long,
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
    @ox.f_2("/api/{apiVersion}/categories/{type}/{categoryId}/products")
    suspend fun fetchCategoryProducts(
        @ox.s_2("apiVersion") apiVersion: String,
        @ox.s_2("categoryId") categoryId: Long?,
        @ox.s_2("type") type: String?,
        @ox.t_2("page") page: Int?,
        @ox.t_2("size") size: Int,
        @ox.t_2("sort") sort: SortDto?,
        @ox.t_2("filter") filters: List<String>?,
    ): Response<CategoryProductIdsDto>
}
