/*
 * Ingredient kinds; toString yields each constant's wire string.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class IngredientTypeDto(private val serverValue: String) {
    ADDITIVE("additive"),

    /**
     * UNKNOWN is Jackson's default for unrecognised input values.
     */
    COMPONENT("component"), @JsonEnumDefaultValue UNKNOWN("unknown");

    override fun toString(): String = serverValue
}
