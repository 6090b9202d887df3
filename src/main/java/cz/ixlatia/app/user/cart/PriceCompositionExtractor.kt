/*
 * Returns the price composition of a successful resource's cart review; non-success resources and
 * null data give null.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

internal object PriceCompositionExtractor: (Resource<*>) -> PriceComposition? {

    override fun invoke(it: Resource<*>): PriceComposition? {
        return ((it as? Resource.Success<*>)?.data as CartReview?)?.priceComposition
    }
}
