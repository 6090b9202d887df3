/*
 * Maps a section's state from its server string, which toString returns.
 */
package cz.ixlatia.api.dto.response.complaint

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
enum class SectionTypeDto(
    private val serverValue: String,
) {
    ENABLED("ENABLED"),

    DISABLED("DISABLED"),

    /**
     * Unmatched values fall back here when Jackson's default-enum-value reading is enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN("");

    override fun toString(): String = serverValue
}
