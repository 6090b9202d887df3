package cz.ixlatia.app.tracking

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy

object CategoriesExtractor : (Resource<ProductCategoryHierarchy>) -> List<ProductCategoryHierarchy.ProductCategory> {
    override fun invoke(
        resource: Resource<ProductCategoryHierarchy>
    ): List<ProductCategoryHierarchy.ProductCategory> {
        // Null data or null categories yields an empty list, never null.
        return resource.data?.categories ?: emptyList()
    }
}
