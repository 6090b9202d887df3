/*
 * Holds one category's product IDs, items and impressions, with paging that may be null.
 */
package cz.ixlatia.domain.model.category

data class CategoryProductIds(
    val id: Long,
    val type: String,
    val productIds: List<Long>,
    val categoryItems: List<CategoryItem>,
    val impressions: List<Impression>,
    val paging: PagingInfo?
)
