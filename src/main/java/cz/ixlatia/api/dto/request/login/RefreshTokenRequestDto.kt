/*
 * Request body for refreshing a token, sending the token at the top level and inside user, both
 * built by the one-argument constructor.
 */
package cz.ixlatia.api.dto.request.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * token falls back to EMPTY_TOKEN when omitted, but user has no default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RefreshTokenRequestDto(
    @JsonProperty("token") val token: String = EMPTY_TOKEN,
    @JsonProperty("user") override val user: UserDto
) : AccessTokenRequestDto {

    /**
     * The token is sent twice, as the top-level token and as user.token.
     */
    constructor(token: String) : this(
        token = token,
        user = UserDto(token = token, advertising = null)
    )

    companion object {
        private const val EMPTY_TOKEN = ""
    }
}
