/*
 * Maps a hierarchy resource to its categories, and falls back to an empty list when data or
 * categories are null.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductCategory
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy

object PrimaryCategoriesMapper : Function1<Resource<ProductCategoryHierarchy?>, List<ProductCategory>> {
    override fun invoke(resource: Resource<ProductCategoryHierarchy?>) = resource.data?.categories.orEmpty()
}
