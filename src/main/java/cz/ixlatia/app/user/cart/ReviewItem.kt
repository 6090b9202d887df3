package cz.ixlatia.app.user.cart

/**
 * One reviewed cart row: the review's own items and its conflicts' items are both
 * [CartItem.CartItemReview2].
 */
typealias ReviewItem = CartItem.CartItemReview2
