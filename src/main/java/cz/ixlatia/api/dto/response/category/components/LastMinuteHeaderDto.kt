package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.category.ComponentTypeDto

/**
 * Last-minute header — text with a bulleted list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LastMinuteHeaderDto(
    @JsonProperty("categoryId")
    val categoryId: Long?,

    @JsonProperty("categoryType")
    val type: String,

    @JsonProperty("componentType")
    val componentType: ComponentTypeDto,

    @JsonProperty("text")
    val text: String?,
    @JsonProperty("bullets")
    val bullets: List<String>,
)
