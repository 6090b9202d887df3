/*
 * Runs a paged product search against the search API from a suspending function. Filter, sort and
 * search-type inputs are mapped to their DTO forms and packed into one SearchRequestDto.
 * networkResultToResponse then converts the call's result: success data becomes a SearchResult,
 * and errors keep their source, message and type.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.api.SearchService
import cz.ixlatia.api.dto.response.search.SearchRequestDto
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.search.SearchResult
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.framework.networkResultToResponse
import filter.toDTO
import app.mapping.SearchMappers
import app.mapping.toDto

class SearchRemoteSource(
    val searchApi: SearchService,
) {
    suspend fun searchInProducts(
        query: String,
        onlyPromo: Boolean?,
        selectedOptions: List<FilterSelectedOption>,
        sort: Sort,
        categoryId: Long,
        pageSize: Int,
        searchType: SearchType?,
        pageNumber: Int,
    ): Response<SearchResult> {
        // The page number becomes an offset: pageNumber 0 gives offset 0, and pageNumber 2 with
        // pageSize 20 gives offset 40. categoryId is sent as warehouseId and onlyPromo as isFuzzy.
        val requestDto = SearchRequestDto(
            warehouseId = categoryId,
            limit = pageSize,
            search = query,
            sort = sort.toDto(),
            offset = pageNumber * pageSize,
            isFuzzy = onlyPromo,
            filters = selectedOptions.map { it.toDTO() },
            type = SearchMappers.toSearchTypeRequestDto(searchType),
        )

        val response = searchApi.searchInProductsFlow(requestDto).networkResultToResponse()
        return when (response) {
            is Response.Success -> Response.Success(SearchMappers.toSearchResult(response.data), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }
}
