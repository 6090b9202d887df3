/*
 * A predicate that drops Resource.Processing hierarchy resources and lets every other resource
 * state through unchanged.
 */
package cz.ixlatia.app.tracking

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy

object NotProcessingFilter : Function1<Resource<ProductCategoryHierarchy?>, Boolean> {
    override fun invoke(resource: Resource<ProductCategoryHierarchy?>) = !(resource is Resource.Processing)
}
