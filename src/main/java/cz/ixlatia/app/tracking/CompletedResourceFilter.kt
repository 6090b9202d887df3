/*
 * A predicate that passes a category hierarchy resource only when it is not Resource.Processing,
 * so both success and error states pass.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy

object CompletedResourceFilter : Function1<Resource<ProductCategoryHierarchy?>, Boolean> {
    override fun invoke(resource: Resource<ProductCategoryHierarchy?>) = !(resource is Resource.Processing)
}
