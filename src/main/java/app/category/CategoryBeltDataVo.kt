/*
 * Pairs a category with a list of product ids.
 */
package app.category

data class CategoryBeltDataVo(
    val categoryBasic: CategoryBasic,
    val products: List<Long>
)
