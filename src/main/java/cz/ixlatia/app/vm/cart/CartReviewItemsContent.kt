package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.user.cart.SampleCartItemReview
import cz.ixlatia.app.user.cart.Conflict

/**
 * Helper class inner state of content of review items
 */
data class CartReviewItemsContent(
    val samples: List<SampleCartItemReview>,
    val conflicts: List<Conflict>,
    val items: List<CategoryCartItem>
)
