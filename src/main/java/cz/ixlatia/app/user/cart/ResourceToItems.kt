/*
 * Gives the sample item reviews of a successful cart review resource and an empty list for any
 * other state.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object ResourceToItems : (Resource<CartReview>) -> List<SampleCartItemReview> {
    override fun invoke(it: Resource<CartReview>): List<SampleCartItemReview> {
        return if (it is Resource.Success<CartReview>) {
            // A Success whose data is null throws a NullPointerException here.
            it.data!!.samples
        } else {
            emptyList()
        }
    }
}
