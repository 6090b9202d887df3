/*
 * Facebook login request carrying uid and token both at top level and inside the nested UserDto's
 * FacebookDto.
 */
package cz.ixlatia.api.dto.request.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FacebookLoginRequestDto(
    @JsonProperty("uid") val uid: String,
    @JsonProperty("token") val token: String,
    @JsonProperty("guestToken") val guestToken: String?,
    @JsonProperty("user") override val user: UserDto
) : AccessTokenRequestDto {

    /**
     * Packs uid and token into UserDto.FacebookDto and copies guestToken; advertising is stored
     * only in UserDto, with no top-level field.
     */
    constructor(uid: String, token: String, advertising: Boolean?, guestToken: String?) : this(
        uid,
        token,
        guestToken,
        UserDto(
            facebook = UserDto.FacebookDto(
                uid = uid,
                token = token
            ),
            advertising = advertising,
            guestToken = guestToken
        )
    )
}
