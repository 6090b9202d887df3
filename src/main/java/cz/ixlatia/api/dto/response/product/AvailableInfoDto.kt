/*
 * Lists the product tabs the server offers: the productTabs array becomes available, and each
 * entry keeps only its tabType. Other keys, both on the outer object and on each entry, are
 * ignored.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AvailableInfoDto(
    @JsonProperty("productTabs") val available: List<InfoDto>
) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class InfoDto(
        @JsonProperty("tabType")
        val type: TypeDto
    )

    enum class TypeDto(private val serverValue: String) {
        DESCRIPTION("DESCRIPTION"),
        COMPOSITION("COMPOSITION"),
        SIMILAR_PRODUCTS("SIMILAR_PRODUCTS"),
        OTHER_OF_BRAND("OTHER_OF_BRAND"),
        RECIPE("RECIPE"),

        @JsonEnumDefaultValue
        UNKNOWN("unknown");

        /**
         * Returns the server string, so SIMILAR_PRODUCTS gives "SIMILAR_PRODUCTS", while UNKNOWN
         * gives lowercase "unknown".
         */
        override fun toString(): String {
            return serverValue
        }
    }
}
