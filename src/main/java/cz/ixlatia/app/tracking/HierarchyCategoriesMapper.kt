/*
 * Extracts the category list from a hierarchy resource. A resource with no data, or data with no
 * categories, yields an empty list rather than null.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductCategory
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy

object HierarchyCategoriesMapper : Function1<Resource<ProductCategoryHierarchy?>, List<ProductCategory>> {
    override fun invoke(resource: Resource<ProductCategoryHierarchy?>) = resource.data?.categories.orEmpty()
}
