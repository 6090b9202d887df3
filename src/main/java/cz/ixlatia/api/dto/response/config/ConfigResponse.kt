/*
 * Top-level config response made of a status and the config body read from the JSON key "data".
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

/**
 * The status is exposed through the StatusResponseDto interface.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfigResponse(
    @JsonProperty("status") override val status: StatusDto?,
    @JsonProperty("data") val configDto: ConfigDto?
) : StatusResponseDto
