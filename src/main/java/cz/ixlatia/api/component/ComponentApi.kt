/*
 * Declares coroutine Retrofit endpoints for UI components: menus, sortings and product sections,
 * each addressed by a subtype and in a second form by an id, plus a delisted-products preview.
 * Methods return Response rather than the bare body, so a non-2xx status does not throw and
 * callers inspect the status and error body themselves.
 */
package cz.ixlatia.api.component

import cz.ixlatia.api.dto.response.category.SortDto
import cz.ixlatia.api.dto.response.component.ComponentMenuDto
import cz.ixlatia.api.dto.response.component.ComponentProductSectionDto
import cz.ixlatia.api.dto.response.component.ComponentSortingDto
import cz.ixlatia.api.dto.response.component.ComponentSubtypeDto
import cz.ixlatia.api.dto.response.favorite.DelistedProductsPreviewDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ComponentApi {

    /**
     * Paths here have no leading slash, so Retrofit resolves them relative to the base URL's path;
     * the company endpoint's leading slash resolves against the host root instead.
     */
    @GET("api/{apiVersion}/components/menu/{subtype}")
    suspend fun getMenu(
        @Path("apiVersion") apiVersion: String,
        @Path("subtype") subtype: ComponentSubtypeDto,
    ): Response<ComponentMenuDto>

    /**
     * Same as getMenu, with the id appended as an extra path segment.
     */
    @GET("api/{apiVersion}/components/menu/{subtype}/{id}")
    suspend fun getMenuById(
        @Path("apiVersion") apiVersion: String,
        @Path("subtype") subtype: ComponentSubtypeDto,
        @Path("id") id: Long,
    ): Response<ComponentMenuDto>

    @GET("api/{apiVersion}/components/sorting/{subtype}")
    suspend fun getSorting(
        @Path("apiVersion") apiVersion: String,
        @Path("subtype") subtype: ComponentSubtypeDto,
    ): Response<ComponentSortingDto>

    @GET("api/{apiVersion}/components/sorting/{subtype}/{id}")
    suspend fun getSortingById(
        @Path("apiVersion") apiVersion: String,
        @Path("subtype") subtype: ComponentSubtypeDto,
        @Path("id") id: Long,
    ): Response<ComponentSortingDto>

    /**
     * A null page is left out of the query, and size is always sent. Each filter entry becomes its
     * own repeated filter parameter, so an empty list adds none.
     */
    @GET("api/{apiVersion}/components/product-section/{subtype}")
    suspend fun getProductSection(
        @Path("apiVersion") apiVersion: String,
        @Path("subtype") subtype: ComponentSubtypeDto,
        @Query("page") page: Int?,
        @Query("size") size: Int,
        @Query("sort") sort: SortDto,
        @Query("filter") filters: List<String>,
    ): Response<ComponentProductSectionDto>

    /**
     * Takes the same query parameters as getProductSection, scoped to one id path segment.
     */
    @GET("api/{apiVersion}/components/product-section/{subtype}/{id}")
    suspend fun getProductSectionById(
        @Path("apiVersion") apiVersion: String,
        @Path("subtype") subtype: ComponentSubtypeDto,
        @Path("id") id: Long,
        @Query("page") page: Int?,
        @Query("size") size: Int,
        @Query("sort") sort: SortDto,
        @Query("filter") filters: List<String>,
    ): Response<ComponentProductSectionDto>

    /**
     * Takes only the API version; there is no subtype or paging.
     */
    @GET("api/{apiVersion}/components/delisted-products")
    suspend fun getDelistedProducts(
        @Path("apiVersion") apiVersion: String,
    ): Response<DelistedProductsPreviewDto>
}
