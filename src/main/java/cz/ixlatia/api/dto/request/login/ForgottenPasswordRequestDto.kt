/*
 * Password reset request built from an email alone; the secondary constructor copies it into
 * UserDto with advertising null.
 */
package cz.ixlatia.api.dto.request.login

import com.fasterxml.jackson.annotation.JsonProperty

data class ForgottenPasswordRequestDto(
    @JsonProperty("email") val email: String,
    @JsonProperty("user") override val user: UserDto
) : AccessTokenRequestDto {

    constructor(email: String) : this(
        email,
        UserDto(
            email = email,
            advertising = null
        )
    )
}
