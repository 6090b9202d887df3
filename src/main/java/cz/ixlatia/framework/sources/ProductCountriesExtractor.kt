/*
 * Reads the country list from a product resource, giving null unless the resource is a Success
 * with non-null data.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductBase
import cz.ixlatia.domain.model.product.ProductCountry

object ProductCountriesExtractor : (Resource<ProductBase>) -> List<ProductCountry>? {
    override fun invoke(product: Resource<ProductBase>) = (product as? Resource.Success<ProductBase>)?.data?.countries
}
