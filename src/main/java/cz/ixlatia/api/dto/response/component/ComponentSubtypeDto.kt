/*
 * Names the subtypes a component can carry; toString gives the dashed server string.
 */
package cz.ixlatia.api.dto.response.component

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class ComponentSubtypeDto(
    val serverValue: String,
) {
    FAVORITES("favorites"),

    FAVORITES_IN_SALE("favorites-in-sale"),

    SHOPPING_LISTS_RECOMMEND("shopping-lists-recommend"),

    /**
     * Dashed strings differ from constant names, so they match only when Jackson reads enums
     * through toString.
     */
    @JsonEnumDefaultValue
    UNKNOWN("unknown");

    override fun toString(): String = serverValue
}
