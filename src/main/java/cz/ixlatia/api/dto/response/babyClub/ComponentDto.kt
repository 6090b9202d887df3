/*
 * Names the sections a LandingPageDto can list; each serverValue equals its constant name except
 * UNKNOWN, which carries DEFAULT.
 */
package cz.ixlatia.api.dto.response.babyClub

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ComponentDto(
    val serverValue: String,
) {
    CLUB_DISCOUNTS("CLUB_DISCOUNTS"),
    PARTNER_PROPOSALS("PARTNER_PROPOSALS"),
    CHEF_INSPIRATION("CHEF_INSPIRATION"),
    CLUB_CHILDREN("CLUB_CHILDREN"),
    CLUB_MANAGEMENT("CLUB_MANAGEMENT"),
    CLUB_SAVINGS("CLUB_SAVINGS"),
    CLUB_BENEFITS("CLUB_BENEFITS"),

    /**
     * Marked as the fallback Jackson may use for component names this enum does not list.
     */
    @JsonEnumDefaultValue
    UNKNOWN("DEFAULT"),
}
