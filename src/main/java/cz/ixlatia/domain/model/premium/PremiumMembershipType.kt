/*
 * Lists three membership kinds: yearly, monthly, or none.
 */
package cz.ixlatia.domain.model.premium

enum class PremiumMembershipType {
    YEARLY, MONTHLY, NONE
}
