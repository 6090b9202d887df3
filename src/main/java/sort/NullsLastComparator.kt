/*
 * Orders nullable comparables naturally, placing nulls after every non-null value.
 */
package sort

class NullsLastComparator : Comparator<Comparable<Any?>?> {

    private val comparator = NaturalOrderComparator

    override fun compare(
        firstComparable: Comparable<Any?>?,
        secondComparable: Comparable<Any?>?
    ) = when {
        // The identity check makes two nulls compare as 0 before the null branches run.
        firstComparable === secondComparable -> 0
        firstComparable == null -> 1
        secondComparable == null -> -1
        else -> comparator.compare(firstComparable, secondComparable)
    }
}
