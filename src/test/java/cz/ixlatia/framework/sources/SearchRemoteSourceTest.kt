/*
 * Runs SearchRemoteSource over a guest SearchService against the backend stub, calling the suspend
 * searchInProducts inside runBlocking. Two searches for "apples" differ only in the selected brand
 * filter. The stub is stopped in finally.
 */
package cz.ixlatia.framework.sources

import backend.BackendStub
import backend.guestApi
import cz.ixlatia.api.SearchApi
import cz.ixlatia.api.SearchService
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.search.SearchCollection
import cz.ixlatia.domain.model.search.SearchResult
import cz.ixlatia.domain.model.search.SearchType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A typed search with a selected filter asks the backend for only the matching products. */
@RunWith(RobolectricTestRunner::class)
class SearchRemoteSourceTest {

    @Test
    fun searchSendsTheQueryAndFiltersAndMapsTheHits() {
        val stub = BackendStub.start(0)
        try {
            val source = SearchRemoteSource(SearchService(guestApi(stub, SearchApi::class.java)))
            // A brand filter option selecting "Orchard".
            val brand = FilterSelectedOption("Orchard", "brand", "Orchard", false)

            val response = runBlocking {
                source.searchInProducts("apples", null, listOf(brand), Sort.RECOMMENDED, 1L, 20, null, 0)
            }

            // The casts fail the test if the response is an error or has no product collection.
            val products = ((response as Response.Success<SearchResult>).data.itemsMap[SearchType.PRODUCT]
                as SearchCollection.CollectionProduct)
            assertEquals(2, products.totalHits)
            // Compared as a set, so the order of hits doesn't matter.
            assertEquals(setOf(1002L, 1003L), products.dataList.map { it.productId }.toSet())

            val none = runBlocking {
                source.searchInProducts("apples", null, listOf(FilterSelectedOption("Garden", "brand", "Garden", false)),
                    Sort.RECOMMENDED, 1L, 20, null, 0)
            }
            // A brand with no apples gives zero hits. A missing product entry gives null here,
            // which also fails the assertion.
            assertEquals(0, (none as Response.Success<SearchResult>).data.itemsMap[SearchType.PRODUCT]?.totalHits)
        } finally {
            stub.stop()
        }
    }
}
