/*
 * Holds an amount as a Double and as whole and fraction integers, all zero by default.
 */
package cz.ixlatia.domain.model.premium

data class Savings(
    val full: Double = 0.0,
    val whole: Int = 0,
    val fraction: Int = 0,
    val currency: String? = null
)
