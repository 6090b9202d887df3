/*
 * Maps the resource inside an optional through ResourcePeekMapper, giving an optional of the
 * peeked cart review.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

internal object OptionalReviewMapper : (Optional<Resource<*>>) -> Optional<*> {

    override fun invoke(oCartReviewRes: Optional<Resource<*>>): Optional<*> {
        return oCartReviewRes.map(ResourcePeekMapper)
    }
}
