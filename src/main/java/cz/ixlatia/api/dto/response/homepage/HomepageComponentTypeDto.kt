/*
 * Lists the homepage component kinds, each paired with the string the server uses for it.
 */
package cz.ixlatia.api.dto.response.homepage

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class HomepageComponentTypeDto(val serverValue: String) {
    BANNER("BANNER"),
    TRADE_BANNER("TRADE_BANNER"),
    ANNOUNCEMENT("ANNOUNCEMENT"),
    PRODUCTS_SLIDER("PRODUCTS_SLIDER"),
    CHEF_INSPIRATION("CHEF_INSPIRATION"),
    PREMIUM("PREMIUM"),
    ORDER_RATING("ORDER_RATING"),
    CUSTOMER_CLUBS("CUSTOMER_CLUBS"),
    PRODUCT_CATEGORIES("PRODUCT_CATEGORIES"),
    /**
     * Two constants have names that differ from their server strings, so matching by name and
     * matching by toString give different results for them.
     */
    USER_PREFERENCES("CUSTOMER_PROFILE"),
    PREFERRED_PRODUCTS("PROFILE_GRID"),

    @JsonEnumDefaultValue
    UNKNOWN("UNKNOWN");

    /**
     * Jackson matches against this toString value only when it is configured to read enums by
     * toString; by default it matches constant names.
     */
    override fun toString(): String = serverValue
}
