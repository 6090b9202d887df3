/*
 * Distinguishes two benefit kinds, PRIMARY with ordinal zero and SECONDARY with ordinal one.
 */
package cz.ixlatia.domain.model.premium

enum class BenefitType {
    PRIMARY,
    SECONDARY
}
