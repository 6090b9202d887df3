/*
 * Microsite page model holding an id, an optional title and banner image, a flag for hiding the
 * title, and a non-null widget list.
 */
package cz.ixlatia.api.dto.response.microsites

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MicrositeDto(
    @JsonProperty("id")
    val id: Long,

    @JsonProperty("title")
    val title: String?,

    @JsonProperty("banner")
    val banner: MicrositeImageDto?,

    @JsonProperty("hideTitle")
    val hideTitle: Boolean,

    @JsonProperty("widgets")
    val widgets: List<MicrositeWidgetDto>,
)
