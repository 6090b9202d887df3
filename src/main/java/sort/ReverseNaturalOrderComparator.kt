/*
 * Compares in descending order by swapping the compareTo arguments; reversed() returns
 * NaturalOrderComparator, so the two objects invert each other.
 */
package sort

internal object ReverseNaturalOrderComparator : Comparator<Comparable<Any?>> {

    override fun compare(
        firstComparable: Comparable<Any?>,
        secondComparable: Comparable<Any?>
    ) = secondComparable.compareTo(firstComparable)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
