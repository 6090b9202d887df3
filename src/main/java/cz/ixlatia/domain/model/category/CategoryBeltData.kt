/*
 * Pairs a category's base fields with a wrapper of its product ids.
 */
package cz.ixlatia.domain.model.category

data class CategoryBeltData(
    val categoryBase: CategoryBase,
    val productIdsWrapper: CategoryProductIdsWrapper
)
