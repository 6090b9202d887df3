package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

/**
 * Product sorting type.
 */
enum class SortDto(private val serverValue: String) {
    /** Closest expiration date */
    EXPIRATION("expiration-asc"),
    /** Name ascending */
    NAME("name-asc"),
    /** Price descending */
    PRICE_DESC("price-desc"),
    /** Price ascending */
    PRICE_ASC("price-asc"),
    /** Price per unit ascending */
    PRICE_UNIT_ASC("unit-price-asc"),
    /** Most bought in favorites */
    FAVORITES_BOUGHT_MOST("favorites-bought-most"),
    /** Recently bought in favorites */
    FAVORITES_BOUGHT_LAST("favorites-bought-last"),
    /** Recommended */
    RECOMMENDED("recommended"),

    ///////////////////////////////////////////////////////////////////////////
    // Special
    ///////////////////////////////////////////////////////////////////////////

    /** For handling of unknown values in responses */
    @JsonEnumDefaultValue UNKNOWN("");

    /**
     * Returns the server's value rather than the constant name, so formatting a SortDto as a
     * string yields e.g. "price-desc" for PRICE_DESC; renaming a constant leaves that string
     * unchanged.
     */
    override fun toString(): String {
        return serverValue
    }
}
