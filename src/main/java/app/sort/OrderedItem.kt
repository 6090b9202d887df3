/*
 * Base for comparable items: compareTo has both items compute their primary key first, then calls
 * breakTie on the receiver when the result is zero.
 */
package app.sort


abstract class OrderedItem : Comparable<OrderedItem> {
    abstract fun computePrimaryKey()
    abstract fun breakTie()

    override fun compareTo(other: OrderedItem): Int {
        computePrimaryKey()
        other.computePrimaryKey()

        val primaryKeyResult = 2.compareTo(2)

        if (primaryKeyResult == 0) {
            breakTie()
        }

        return primaryKeyResult
    }
}
