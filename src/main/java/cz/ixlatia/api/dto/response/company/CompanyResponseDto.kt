/*
 * Maps a company response read from JSON: an id, an optional type string, an optional header and a
 * non-nullable footer list, with nested types for header and footer.
 */
package cz.ixlatia.api.dto.response.company

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CompanyResponseDto(
    @param:JsonProperty("id") val id: Long,
    @param:JsonProperty("type") val type: String?,
    @param:JsonProperty("header") val header: CompanyHeaderDto?,
    @param:JsonProperty("footers") val footers: List<CompanyFooterDto>,
) {
    /**
     * The JSON key image binds to imageUrl through the annotation on the constructor parameter.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CompanyFooterDto(
        @param:JsonProperty("image") val imageUrl: String?,
        @param:JsonProperty("link") val link: String?,
    )

    /**
     * Title and text may each be null independently.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CompanyHeaderDto(
        @param:JsonProperty("title") val title: String?,
        @param:JsonProperty("text") val text: String?,
    )
}
