/*
 * Shared contract for login requests that each carry a UserDto.
 */
package cz.ixlatia.api.dto.request.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
interface AccessTokenRequestDto : LoginRequest {
    val user: UserDto

    /**
     * Keeps only user, dropping subtype fields such as email or uid.
     */
    fun toApiModel(): AccessTokenRequestImplDto = AccessTokenRequestImplDto(user)
}
