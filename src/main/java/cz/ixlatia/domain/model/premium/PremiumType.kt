/*
 * Three premium kinds, where NONE is its own value rather than null.
 */
package cz.ixlatia.domain.model.premium

enum class PremiumType {
    FREE,
    PAID,
    NONE
}
