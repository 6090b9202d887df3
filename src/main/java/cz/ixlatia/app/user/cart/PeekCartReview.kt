/*
 * Takes an optional cart review resource, peeks it with CartDataExtractor and wraps the result
 * with toOptional, giving an optional cart review without the resource state.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional

/**
 * Peeks the optional cart review resource
 */
object PeekCartReview : (Optional<Resource<CartReview>>) -> Optional<CartReview> {
    override fun invoke(oCartReviewRes: Optional<Resource<CartReview>>): Optional<CartReview> {
        return oCartReviewRes.peek(CartDataExtractor).toOptional()
    }
}
