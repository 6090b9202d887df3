/*
 * Holds a server answer on whether to show a tutorial; the JSON key tutorial fills tutorialName.
 */
package cz.ixlatia.api.dto.response.tutorial

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ShowTutorialDto(
    @JsonProperty("show") val show: Boolean,
    @JsonProperty("tutorial") val tutorialName: String?,
)
