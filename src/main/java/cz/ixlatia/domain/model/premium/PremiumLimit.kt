/*
 * Holds a premium limit's counts; by default the limit is disabled, with zero remaining and zero
 * total.
 */
package cz.ixlatia.domain.model.premium

data class PremiumLimit(
    val enabled: Boolean = false,
    val remaining: Int = 0,
    val total: Int = 0,
)
