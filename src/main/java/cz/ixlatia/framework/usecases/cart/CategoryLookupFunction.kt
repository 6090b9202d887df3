/*
 * Builds a mapper that pairs a fixed product id with the first level-0 category of a hierarchy
 * result. Null data or no level-0 entry gives a null category.
 */
package cz.ixlatia.framework.usecases.cart

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductCategory
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy

internal fun CategoryLookupFunction(productId: Long): (Resource<ProductCategoryHierarchy>) -> Pair<Long, ProductCategory?> = { categoryResult ->
    val categoryHierarchy = categoryResult.data?.categories.orEmpty()
    val primaryCategory = categoryHierarchy.firstOrNull { category -> category.level == 0 }
    productId to primaryCategory
}
