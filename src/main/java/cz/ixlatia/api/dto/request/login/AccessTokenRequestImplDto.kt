/*
 * Minimal AccessTokenRequestDto holding only user; toApiModel builds it so serialized output
 * carries just that object.
 */
package cz.ixlatia.api.dto.request.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AccessTokenRequestImplDto(
    @JsonProperty("user") override val user: UserDto
) : AccessTokenRequestDto
