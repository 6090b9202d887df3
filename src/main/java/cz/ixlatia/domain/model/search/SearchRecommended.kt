/*
 * Pairs the recommended product items with the recommended category items taken from
 * SearchCollection.
 */
package cz.ixlatia.domain.model.search

data class SearchRecommended(
        val productList: List<SearchCollection.ProductItem>,
        val categoryList: List<SearchCollection.CategoryItem>
)
