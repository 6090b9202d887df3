/*
 * Turns a product-search resource into a recommended-products list item placed at a fixed index.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.search.SearchCollection
import search.items.SearchListItem

class SearchResultsToProductItems(private val index: Int) :
    (Resource<List<SearchCollection.ProductItem>>) -> Resource<SearchListItem.RecommendedProductsItem> {

    // Only successful results are mapped; any other state is passed through unchanged.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(resource: Resource<List<SearchCollection.ProductItem>>): Resource<SearchListItem.RecommendedProductsItem> =
        if (resource is Resource.Success) {
            // Success must carry non-null data; each product keeps its id, impression id and
            // promotion type.
            val items = resource.data!!.map {
                SearchListItem.ProductItem(it.productId, it.impressionId, it.promotionType)
            }
            Resource.Success(SearchListItem.RecommendedProductsItem(items, index))
        } else {
            // The cast is unchecked for generics, so the same resource object is returned.
            resource as Resource<SearchListItem.RecommendedProductsItem>
        }
}
