/*
 * Adds the conflict item count to the regular item count.
 */
package cz.ixlatia.app.user.cart

object ConflictItemsSum : (Int, Int) -> Int {
    override fun invoke(conflictItemsCount: Int, itemsCount: Int): Int = itemsCount + conflictItemsCount
}
