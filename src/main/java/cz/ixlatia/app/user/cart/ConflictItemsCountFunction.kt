/*
 * Sums the item reviews across all conflicts; an empty list gives 0.
 */
package cz.ixlatia.app.user.cart

object ConflictItemsCountFunction : (List<Conflict>) -> Int {
    override fun invoke(list: List<Conflict>): Int = list.sumOf { conflict -> conflict.cartItemReviews.size }
}
