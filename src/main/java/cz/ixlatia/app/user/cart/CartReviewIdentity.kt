/*
 * Returns the cart review unchanged, so getOrNull in CartResponseHandler2 yields the review as it
 * is.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartReviewDto

/**
 * Response review identity mapper
 */
object CartReviewIdentity : (CartReviewDto) -> CartReviewDto {
    override fun invoke(it: CartReviewDto): CartReviewDto {
        return it
    }
}
