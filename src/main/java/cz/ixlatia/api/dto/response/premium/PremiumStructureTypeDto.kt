/*
 * Enum values for the "type" string of a structure item.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class PremiumStructureTypeDto {
    @JsonProperty("HEADER")
    HEADER,

    @JsonProperty("BENEFITS")
    BENEFITS,

    @JsonProperty("HEADER_ABOUT")
    HEADER_ABOUT,

    @JsonProperty("PRODUCT_LIST")
    PRODUCT_LIST,

    /**
     * JSON "QUESTIONS_ANSWERS" is read as QA, so this constant's name differs from its wire value.
     */
    @JsonProperty("QUESTIONS_ANSWERS")
    QA,

    /**
     * Used for unrecognized strings when the mapper is set to read unknown enum values as the
     * default.
     */
    @JsonEnumDefaultValue
    UNKNOWN,
}
