/*
 * Compares values by their own compareTo; reversed() returns the shared
 * ReverseNaturalOrderComparator object instead of building a wrapper.
 */
package sort

internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {

    override fun compare(
        firstComparable: Comparable<Any?>,
        secondComparable: Comparable<Any?>
    ) = firstComparable.compareTo(secondComparable)

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseNaturalOrderComparator
}
