/*
 * Enumerates club-related component kinds, ending with an UNKNOWN constant.
 */
package cz.ixlatia.domain.model

enum class Component {
    CLUB_DISCOUNTS, PARTNER_PROPOSALS,
    CHEF_INSPIRATION, CLUB_CHILDREN,
    CLUB_MANAGEMENT, CLUB_SAVINGS,
    CLUB_BENEFITS, BABY_CLUB_HEADER, 
    UNKNOWN
}
