/*
 * A comparator whose mode is chosen by kind. Kind 0 orders nutrients by where their type appears
 * in a given list; any other kind compares through a chain of selector functions.
 */
package cz.ixlatia.app.ui.utils

import cz.ixlatia.domain.model.product.ProductNutrients

internal class SelectorComparator(
    /**
     * List of nutrient types for kind 0, otherwise an array of selector functions
     */
    val target: Any,
    val kind: Int,
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            // Orders by index difference: with the list [A, B, C], type C (index 2) sorts after A
            // (index 0). A type missing from the list has index -1, so it sorts first. Both
            // arguments must be ProductNutrient, or the cast throws.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                return ((target as List<Any?>).indexOf((o1 as ProductNutrients.ProductNutrient).type) -
                        target.indexOf((o2 as ProductNutrients.ProductNutrient).type))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val fns: Array<Function1<Any?, Comparable<*>?>> =
                    target as Array<Function1<Any?, Comparable<*>?>>
                // The first selector that gives unequal values decides the order, and
                // compareValues puts null before non-null. Zero is returned only when every
                // selector ties.
                for (fn in fns) {
                    val v1: Comparable<*>? = fn.invoke(o1)
                    val v2: Comparable<*>? = fn.invoke(o2)
                    val diff = compareValues(v1, v2)
                    if (diff != 0) return diff
                }
                return 0
            }
        }
    }
}
