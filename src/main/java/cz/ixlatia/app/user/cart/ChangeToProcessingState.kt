/*
 * Turns every cart item change into a new Processing resource; the change itself is ignored.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object ChangeToProcessingState : (CartItemChange) -> Resource<CartReview> {
    override fun invoke(it: CartItemChange): Resource<CartReview> {
        return Resource.Processing()
    }
}
