/*
 * Groups filter groups under a category type and an optional category id.
 */
package cz.ixlatia.domain.model.category

data class Filter(
    val categoryId: Long?,
    val categoryType: String,
    val filterGroups: List<FilterGroup>
)
