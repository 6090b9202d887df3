/*
 * A predicate that filters out Resource.Processing hierarchy resources, so only settled success or
 * error states continue.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy

object UnprocessedResourceFilter : Function1<Resource<ProductCategoryHierarchy?>, Boolean> {
    override fun invoke(resource: Resource<ProductCategoryHierarchy?>) = !(resource is Resource.Processing)
}
