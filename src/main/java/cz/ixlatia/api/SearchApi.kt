/*
 * Declares the search endpoints as Retrofit calls. Each method fills the {apiVersion} path segment
 * from its version argument and sends either a request DTO as the body or, for next-best-products,
 * query parameters. Every method except autocomplete returns an RxJava Single of a Retrofit
 * Result, so network and HTTP failures arrive as values inside the Result rather than as Single
 * errors. The leading slash in each path makes Retrofit resolve it from the base URL's host,
 * ignoring any path in the base URL.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.category.components.FilterDto
import cz.ixlatia.api.dto.response.category.components.FilterNumberOfResultsDto
import cz.ixlatia.api.dto.response.search.SearchFilterNumberOfResultsRequestDto
import cz.ixlatia.api.dto.response.search.SearchFilterRequestDto
import cz.ixlatia.api.dto.response.search.SearchRecommendedProductsDto
import cz.ixlatia.api.dto.response.search.SearchRequestDto
import cz.ixlatia.api.dto.response.search.SearchResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApi {

    @POST("/api/{apiVersion}/search/filters")
    fun fetchFilters(
        @Path("apiVersion") version: String,
        @Body body: SearchFilterRequestDto
    ): io.reactivex.Single<retrofit2.adapter.rxjava2.Result<FilterDto>>

    /**
     * Counts results for a filter selection without fetching them; the Result holds a
     * FilterNumberOfResultsDto.
     */
    @POST("/api/{apiVersion}/search/count")
    fun countFilterResults(
        @Path("apiVersion") version: String,
        @Body body: SearchFilterNumberOfResultsRequestDto
    ): io.reactivex.Single<retrofit2.adapter.rxjava2.Result<FilterNumberOfResultsDto>>

    /**
     * This endpoint is shared with autocompleteSingle, which takes the same body. This variant
     * suspends and returns the raw Retrofit Response instead of the io.reactivex.Single wrapper.
     */
    @POST("/api/{apiVersion}/search/autocomplete")
    suspend fun autocomplete(
        @Path("apiVersion") version: String,
        @Body body: SearchRequestDto
    ): Response<SearchResponseDto>

    @POST("/api/{apiVersion}/search/autocomplete")
    fun autocompleteSingle(
        @Path("apiVersion") version: String,
        @Body body: SearchRequestDto
    ): io.reactivex.Single<retrofit2.adapter.rxjava2.Result<SearchResponseDto>>

    /**
     * Parameters go in the query string: productId 42 and count 5 give
     * next-best-products?productId=42&count=5.
     */
    @GET("/api/{apiVersion}/search/next-best-products")
    fun nextBestProducts(
        @Path("apiVersion") version: String,
        @Query("productId") productId: Long,
        @Query("count") count: Int,
    ): io.reactivex.Single<retrofit2.adapter.rxjava2.Result<SearchRecommendedProductsDto>>
}
