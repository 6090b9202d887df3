/*
 * Request body for signing in with a Google account. The Google identity appears both at the top
 * level and nested inside user. The secondary constructor builds both from one set of arguments,
 * so the two copies always match.
 */
package cz.ixlatia.api.dto.request.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GoogleLoginRequestDto(
    @JsonProperty("googleId") val googleId: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("email") val email: String,
    @JsonProperty("idToken") val idToken: String,
    @JsonProperty("user") override val user: UserDto,
    @JsonProperty("clientId") val clientId: String,
    @JsonProperty("guestToken") val guestToken: String?,
) : AccessTokenRequestDto {

    /**
     * Copies googleId, name, email and idToken into UserDto.GoogleDto, then adds clientId,
     * advertising and guestToken to the nested user.
     */
    constructor(
        googleId: String,
        name: String,
        email: String,
        idToken: String,
        advertising: Boolean?,
        clientId: String,
        guestToken: String?
    ) : this(
        googleId,
        name,
        email,
        idToken,
        user = UserDto(google = UserDto.GoogleDto(googleId, name, email, idToken), clientId = clientId, advertising = advertising, guestToken = guestToken),
        clientId,
        guestToken
    )
}
