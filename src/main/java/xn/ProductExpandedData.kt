/*
 * Wraps a list of untyped items as one immutable value.
 */
package xn

data class ProductExpandedData(
    val items : List<Any>
)
