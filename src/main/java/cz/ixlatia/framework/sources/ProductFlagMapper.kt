/*
 * Wraps a successfully loaded product's flag in a ProductFlag; returns null for any other resource
 * state or when the Success carries no data.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductBase
import cz.ixlatia.domain.model.product.ProductFlag

object ProductFlagMapper: (Resource<ProductBase>) -> ProductFlag? {
    override fun invoke(resource: Resource<ProductBase>): ProductFlag? {
        return if (resource is Resource.Success) {
            resource.data?.let {
                ProductFlag(it.flag)
            }
        } else {
            null
        }
    }
}
