/*
 * Inserts a non-empty recommended-products item into the shared list and returns Unit; an empty
 * item returns null.
 */
package cz.ixlatia.app.vm.search

import search.items.SearchListItem as SearchContentItem

internal class RecommendedProductsInserter(
    private val currentContent: MutableList<SearchContentItem>
) : (SearchContentItem.RecommendedProductsItem) -> Unit? {

    override fun invoke(recommendedProducts: SearchContentItem.RecommendedProductsItem): Unit? {
        if (recommendedProducts.productList.isNotEmpty()) {
            val content = currentContent
            val index = recommendedProducts.position
            val contentSize = content.size
            // Even positions go one slot later and odd ones two, so both 4 and 3 insert at 5.
            // minOf caps the index at the size, so position 9 in a 10-item list appends.
            val nextItemOffset = if((index % 2)?.takeIf { it == 0 } != null) 1 else 2
            content.add(minOf(index + nextItemOffset, contentSize), recommendedProducts)
            return Unit
        }
        return null
    }
}
