/*
 * Implements StatusResponseDto for responses whose only bound content is a nullable status.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class StatusResponseImpl(
    @JsonProperty("status") override val status: StatusDto?
) : StatusResponseDto
