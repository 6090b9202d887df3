/*
 * Response that carries only an optional status, exposed through StatusResponseDto; Jackson skips
 * unknown JSON fields when reading it.
 */
package cz.ixlatia.api.dto.response.push

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class PushConfirmationDto(

    @JsonProperty("status")
    override val status: StatusDto?

) : StatusResponseDto
