/*
 * Holds one announcement as parsed from JSON: a required id, optional texts, icon, type and
 * button, and a closeable flag that stays false unless sent.
 */
package cz.ixlatia.api.dto.response.announcement

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored, so extra server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AnnouncementDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("content") val content: String? = null,
    @JsonProperty("additionalContent") val additionalContent: String? = null,
    @JsonProperty("icon") val icon: IconDto? = null,
    @JsonProperty("type") val type: TypeDto? = null,
    @JsonProperty("closeable") val closeable: Boolean = false,
    @JsonProperty("button") val button: AnnouncementButtonDto?,
){
    /**
     * icon and type print their server values because both enums override toString.
     */
    override fun toString(): String {
        return "AnnouncementDto(id=$id, title=$title, content=$content, additionalContent=$additionalContent, icon=$icon, type=$type, closeable=$closeable, button=$button)"
    }
}
