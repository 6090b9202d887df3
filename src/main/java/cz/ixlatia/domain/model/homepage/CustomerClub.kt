/*
 * Fixed set of club values that ClubsAdditionalData lists for a component.
 */
package cz.ixlatia.domain.model.homepage

enum class CustomerClub {
    PREMIUM,
    BABY_CLUB,
    SENIOR_CLUB,
    SUNDAY_SALE
}
