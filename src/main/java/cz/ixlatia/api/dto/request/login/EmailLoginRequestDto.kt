/*
 * Email and password login request whose credentials appear both at top level and copied inside
 * the nested UserDto.
 */
package cz.ixlatia.api.dto.request.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class EmailLoginRequestDto(
    @JsonProperty("email") val email: String,
    @JsonProperty("password") val password: String,
    @JsonProperty("guestToken") val guestToken: String?,
    @JsonProperty("user") override val user: UserDto
) : AccessTokenRequestDto {

    /**
     * Fills UserDto from the same email, password and guestToken; advertising is kept only there,
     * having no top-level field.
     */
    constructor(email: String, password: String, advertising: Boolean?, guestToken: String?) : this(
        email,
        password,
        guestToken,
        UserDto(
            password = password,
            email = email,
            guestToken = guestToken,
            advertising = advertising
        )
    )
}
