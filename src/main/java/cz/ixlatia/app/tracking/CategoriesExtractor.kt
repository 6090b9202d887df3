/*
 * Turns a category-hierarchy resource into a plain list of categories.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import cz.ixlatia.domain.model.product.ProductCategory

object CategoriesExtractor : (Resource<ProductCategoryHierarchy>) -> List<ProductCategory> {
    override fun invoke(
        resource: Resource<ProductCategoryHierarchy>
    ): List<ProductCategory> {
        // A resource whose data is null yields an empty list, so consumers never receive null.
        return resource.data?.categories ?: emptyList()
    }
}
