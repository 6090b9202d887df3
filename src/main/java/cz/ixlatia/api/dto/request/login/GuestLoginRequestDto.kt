/*
 * Request body for guest sign-in that carries only a user object, which the secondary constructor
 * fills with the advertising flag.
 */
package cz.ixlatia.api.dto.request.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GuestLoginRequestDto(
    @JsonProperty("user") override val user: UserDto,
) : AccessTokenRequestDto {

    constructor(advertising: Boolean?) : this(
        user = UserDto(advertising = advertising)
    )
}
