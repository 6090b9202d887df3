/*
 * Wraps a UserDto with an optional StatusDto and exposes that status through the StatusResponseDto
 * interface.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

/**
 * The "order" root name only matters when the reading ObjectMapper has UNWRAP_ROOT_VALUE enabled;
 * status stays null if the payload omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("order")
data class AccessTokenResponseDto (
        @JsonProperty("user")
         val user: UserDto,
        @JsonProperty("status")
        override val status: StatusDto?
) : StatusResponseDto
