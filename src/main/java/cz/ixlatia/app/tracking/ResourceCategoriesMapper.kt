/*
 * Turns a category hierarchy resource into its list of categories. A resource with null data or
 * null categories gives an empty list.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductCategory
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy

object ResourceCategoriesMapper : Function1<Resource<ProductCategoryHierarchy?>, List<ProductCategory>> {
    override fun invoke(resource: Resource<ProductCategoryHierarchy?>) = resource.data?.categories.orEmpty()
}
