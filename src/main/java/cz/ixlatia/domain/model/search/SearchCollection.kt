/*
 * Models one block of search results as a sealed class with two variants, one holding categories
 * and one holding products. Both share the paging fields offset and totalHits plus a title and
 * SearchType.
 */
package cz.ixlatia.domain.model.search

import cz.ixlatia.domain.model.SaleType
import cz.ixlatia.domain.model.product.PromotionType

/**
 * dataList is List<*> here, so code holding only the base type must match on the subclass to read
 * typed items.
 */
sealed class SearchCollection(open val offset: Int, open val totalHits: Int, open val title: String, open val type: SearchType, open val dataList: List<*>) {

    data class CollectionCategory(
        override val offset: Int,
        override val totalHits: Int,
        override val title: String,
        override val type: SearchType,
        override val dataList: List<CategoryItem>
    ) : SearchCollection(offset, totalHits, title, type, dataList)

    data class CollectionProduct(
        override val offset: Int,
        override val totalHits: Int,
        override val title: String,
        override val type: SearchType,
        override val dataList: List<ProductItem>
    ) : SearchCollection(offset, totalHits, title, type, dataList)

    data class CategoryItem(
        val id: Long,
        val title: String,
        val deeplink: String,
        val imageUrl: String,
        val type: SearchCategoryType
    )

    /**
     * saleType and impressionId may be null, while promotionType must always be given.
     */
    data class ProductItem(
        val productId: Long,
        val saleType: SaleType?,
        val impressionId: String?,
        val promotionType: PromotionType
    )
}
