/*
 * Lists the component kinds a response can contain, each tied to a server string that toString
 * returns.
 */
package cz.ixlatia.api.dto.response.component

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class ComponentTypeDto(
    val serverValue: String,
) {
    PRODUCT_SECTION("product-section"),

    SHOPPING_LISTS("shopping-lists"),

    SORTING("sorting"),

    MENU("menu"),

    /**
     * Its name differs from its server string, so matching relies on enums being read through
     * toString.
     */
    DELISTED_PRODUCTS("delisted-favorites-products"),

    @JsonEnumDefaultValue
    UNKNOWN("unknown");

    override fun toString(): String = serverValue
}
