/*
 * Extracts from a search result resource the product collection that matches the view model's
 * search type, and returns it as a Success or as an Error. On Success, the result is converted
 * with toSearchResultVo and looked up in itemsMap under searchType.toSourceType(). When a product
 * collection is found, a non-fuzzy copy of the request with a copied paging manager is also pushed
 * to viewModel.requestSubject. Non-Success input is cast so that a single peek handles both
 * branches.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.app.vm.search.vo.SearchCollectionVo
import cz.ixlatia.app.vm.search.vo.toSearchResultVo
import cz.ixlatia.app.vm.search.vo.toSourceType
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.search.SearchResult
import search.items.SearchProductsRequest

class SearchResultMapper(
    private val viewModel: SearchProductTabViewModel,
    private val request: SearchProductsRequest,
) : (Resource<SearchResult?>) -> Resource<SearchCollectionVo.CollectionProductVo?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(resultRes: Resource<SearchResult?>): Resource<SearchCollectionVo.CollectionProductVo?> {

        return if (resultRes is Resource.Success) {
            // A Success with null data throws a NullPointerException here.
            val searchResult = resultRes.data!!
            val typedResource =
                searchResult.toSearchResultVo()
                    .itemsMap[viewModel.searchType.toSourceType()]?.let { collection ->
                        when (collection) {
                            is SearchCollectionVo.CollectionProductVo -> {
                                viewModel.requestSubject.onNext(
                                    request.copy(
                                        isFuzzy = false,
                                        pagingManager = request.pagingManager.copy()
                                    )
                                )
                                Resource.Success<SearchCollectionVo.CollectionProductVo?>(collection)
                            }

                            else -> null
                        }

                    } ?: Resource.Error<SearchCollectionVo.CollectionProductVo?>(
                    source = ErrorSource.THROWABLE,
                    message = "search data - Error"
                )
            // Wrapped so that the shared peek below unwraps it. A missing key or a collection that
            // is not a product collection gives the "search data - Error" result.
            Resource.Success(typedResource)
        } else {
            // Unchecked cast. If peek yields null for this branch, the "not available" Error is
            // returned instead.
            resultRes as Resource<Resource<SearchCollectionVo.CollectionProductVo?>>
        }.peek() ?: Resource.Error<SearchCollectionVo.CollectionProductVo?>(
            source = ErrorSource.THROWABLE,
            message = "search data - not available"
        )
    }
}
