/*
 * Holds an announcement's optional button text and link; both default to null when the JSON omits
 * them.
 */
package cz.ixlatia.api.dto.response.announcement

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AnnouncementButtonDto(
    @JsonProperty("text") val text: String? = null,
    @JsonProperty("link") val link: String? = null,
){
    override fun toString(): String {
        return "AnnouncementButtonDto(text=$text, link=$link)"
    }
}
