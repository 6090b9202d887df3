/*
 * Pairs the shared response status with the list of credit history entries.
 */
package cz.ixlatia.api.dto.response.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

/**
 * Both fields are nullable, so a missing list stays null rather than empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CreditResponseDto(
    @JsonProperty("status") override val status: StatusDto?,
    @JsonProperty("creditHistoryItems") val creditHistoryItems: List<CreditHistoryDto>?
) : StatusResponseDto
