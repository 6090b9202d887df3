/*
 * Carries a category's product IDs and items with optional paging, plus its FilterSettings and
 * Sort; unlike CategoryProductIds it has no impressions.
 */
package cz.ixlatia.domain.model.category

import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort

data class CategoryProductIdsWrapper(
    val id: Long,
    val type: String,
    val productIds: List<Long>,
    val categoryItems: List<CategoryItem>,
    val paging: PagingInfo?,
    val filterSettings: FilterSettings,
    val sort: Sort
)
