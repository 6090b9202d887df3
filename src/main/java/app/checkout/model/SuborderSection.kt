/*
 * Suborder checkout section whose flags all default to false; limitExceedingProducts defaults to
 * an empty list but may also be null.
 */
package app.checkout.model

data class SuborderSection(
    val type: SectionType = SectionType.SUBORDER,
    val valid: Boolean = false,
    val enabled: Boolean = false,
    val available: Boolean = false,
    val active: Boolean = false,
    val suborderInfo: SuborderStatus? = null,
    val limitExceedingProducts: List<Any>? = emptyList(),
    val skuLimitExceeded: Boolean = false
)
