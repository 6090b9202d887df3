/*
 * Lists the reasons an amount can carry, with UNKNOWN as one value.
 */
package cz.ixlatia.domain.model.product

enum class AmountReason {
    ALLOWED,
    AVAILABLE,
    UNKNOWN
}
