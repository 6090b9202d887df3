/*
 * Maps any cart item change to a new Processing resource and does not read the change.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object ChangeToProcessing : (CartItemChange) -> Resource<CartReview> {
    override fun invoke(it: CartItemChange): Resource<CartReview> {
        return Resource.Processing()
    }
}
