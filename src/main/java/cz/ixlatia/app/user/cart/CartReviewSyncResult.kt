/*
 * Result of a cart review sync; the defaults give status 0 with no error and no review.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional

data class CartReviewSyncResult(
    val status: Int = 0,
    val errorMessage: String? = null,
    val cartReview: Optional<CartReview>? = null
)
