/*
 * Maps server country codes to known countries, falling back to Unknown.
 */
package cz.ixlatia.api.dto.response.countryselect

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class CountryCodeTypeDto(val serverValue: String) {
    France("fr"),
    Italy("it"),
    Romania("ro"),
    Spain("es"),
    @JsonEnumDefaultValue
    Unknown("unknown");

    override fun toString(): String = serverValue

    companion object {
        /**
         * Searches the constants in order for an exact, case-sensitive match, so "it" gives Italy
         * while "IT" or "de" gives Unknown.
         */
        fun formServerValue(serverValue: String):CountryCodeTypeDto = values().
            find { it.serverValue == serverValue }
            ?: Unknown
    }
}
