/*
 * The text and link of the button that ProductStoryDto holds.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are dropped on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StoryButtonDto(
    @JsonProperty("text")
    val text: String,
    @JsonProperty("link")
    val link: String
)
