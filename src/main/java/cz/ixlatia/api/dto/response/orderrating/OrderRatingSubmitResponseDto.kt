/*
 * Response model that implements StatusResponseDto through a nullable status and carries an
 * optional ServerErrorDto from the key "error"; unknown JSON keys are ignored during parsing.
 */
package cz.ixlatia.api.dto.response.orderrating

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderRatingSubmitResponseDto(
    @JsonProperty("status") override val status: StatusDto?,
    @JsonProperty("error") val error: ServerErrorDto?,
) : StatusResponseDto
