/*
 * Reads only the status of a complaint response.
 */
package cz.ixlatia.api.dto.response.complaint

import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

/**
 * This lacks ignoreUnknown, so how extra JSON keys are handled depends on the mapper settings.
 */
data class ComplaintStatusDto(
	@JsonProperty(value = "status") override val status: StatusDto?
): StatusResponseDto
