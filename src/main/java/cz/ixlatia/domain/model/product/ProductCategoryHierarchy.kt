/*
 * Links a product id to its categories, which default to an empty list.
 */
package cz.ixlatia.domain.model.product

data class ProductCategoryHierarchy(
    val productId: Long,
    val categories: List<ProductCategory> = emptyList()
)
