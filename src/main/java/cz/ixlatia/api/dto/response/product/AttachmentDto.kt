/*
 * Describes a product attachment read from JSON, mapping the link and text keys onto url and an
 * optional label, with a nested enum for its type.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AttachmentDto(
    @JsonProperty("type")
    val type: AttachmentTypeDto,

    @JsonProperty("link")
    val url: String,

    @JsonProperty("text")
    val label: String?,
) {
    enum class AttachmentTypeDto(val serverValue: String) {
        PHARMACY_LEAFLET("pharmacy_leaflet"),

        /**
         * Fallback for an unrecognised attachment type when enum default values are enabled.
         */
        @JsonEnumDefaultValue
        UNKNOWN("");

        override fun toString(): String = serverValue
    }
}
