/*
 * Request body for registering a user. The contact and credential fields appear both at the top
 * level and inside user, and the secondary constructor builds both from one set of arguments.
 */
package cz.ixlatia.api.dto.request.login

import com.fasterxml.jackson.annotation.JsonProperty

data class RegisterUserRequestDto(
    @JsonProperty("fullname") val fullname: String?,
    @JsonProperty("email") val email: String?,
    @JsonProperty("password") val password: String?,
    @JsonProperty("phone") val phone: String?,
    @JsonProperty("guestToken") val guestToken: String?,
    @JsonProperty override val user: UserDto,
) : AccessTokenRequestDto {

    /**
     * fullname becomes UserDto.name, while advertising goes only into user because there is no
     * top-level field for it.
     */
    constructor(fullname: String?, email: String?, password: String?, phone: String?, advertising: Boolean?, guestToken: String?) : this(
        fullname = fullname,
        email = email,
        password = password,
        phone = phone,
        guestToken = guestToken,
        user = UserDto(
            password = password,
            email = email,
            name = fullname,
            phone = phone,
            advertising = advertising,
            guestToken = guestToken
        )
    )
}
