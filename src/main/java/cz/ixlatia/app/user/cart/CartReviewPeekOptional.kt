/*
 * Extracts the cart review from an optional review resource by applying ResourceDataExtractor
 * through peek, then wraps that nullable result again, so a null becomes an empty optional.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional

internal object CartReviewPeekOptional : (Optional<out Resource<CartReviewDto>>) -> Optional<CartReview> {
    override fun invoke(resource: Optional<out Resource<CartReviewDto>>): Optional<CartReview> {
        return resource
            .peek(ResourceDataExtractor)
            .toOptional()
    }
}
