/*
 * Declares product search, search history and product recommendation operations. Product search
 * comes in two forms with the same parameters: one returns a Flowable of Resource, and the other
 * suspends and returns a Response. History is read as a Flowable list, cleared through a Single
 * and updated by suspending, so callers use the Rx or coroutine style depending on the operation.
 */
package cz.ixlatia.domain.repository.search

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.search.SearchCollection
import cz.ixlatia.domain.model.search.SearchHistoryListItem
import cz.ixlatia.domain.model.search.SearchResult
import cz.ixlatia.domain.model.search.SearchType
import io.reactivex.Flowable
import io.reactivex.Single

interface SearchRepository {

    /**
     * isFuzzy is nullable. sort defaults to RECOMMENDED, searchType to null and page to 0, so a
     * caller that passes only searchQuery, isFuzzy, filters, warehouseId and limit asks for page
     * 0.
     */
    fun doSearchInProducts(
        searchQuery: String,
        isFuzzy: Boolean?,
        filters: List<FilterSelectedOption>,
        sort: Sort = Sort.RECOMMENDED,
        warehouseId: Long,
        limit: Int,
        searchType: SearchType? = null,
        page: Int = 0
    ): Flowable<Resource<SearchResult>>

    /**
     * Suspending counterpart of doSearchInProducts with the same parameters and defaults. It
     * returns Response instead of Flowable of Resource.
     */
    suspend fun doSearchInProductsCtx(
        searchQuery: String,
        isFuzzy: Boolean?,
        filters: List<FilterSelectedOption>,
        sort: Sort = Sort.RECOMMENDED,
        warehouseId: Long,
        limit: Int,
        searchType: SearchType? = null,
        page: Int = 0
    ): Response<SearchResult>

    fun getSearchHistoryListItems(): Flowable<List<SearchHistoryListItem>>
    fun deleteHistory(): Single<Boolean>
    /**
     * Suspends and returns a plain Boolean, unlike deleteHistory, which returns it through Single.
     */
    suspend fun updateSearchHistory(searchPhrase: String): Boolean
    /**
     * count is passed with productId, and the product items come back as a list inside Resource.
     */
    fun getRecommendedProducts(productId: Long, count: Int): Flowable<Resource<List<SearchCollection.ProductItem>>>
}
