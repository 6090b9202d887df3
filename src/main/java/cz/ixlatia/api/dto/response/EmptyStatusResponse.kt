/*
 * Response holding only a nullable status, read from the key status, with no data payload.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class EmptyStatusResponse(@JsonProperty("status") override val status: StatusDto?) : StatusResponseDto
