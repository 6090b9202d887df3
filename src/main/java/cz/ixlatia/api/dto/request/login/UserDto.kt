/*
 * Holds the user data sent in a login or registration request body, mapped to and from JSON by
 * Jackson. Password, email, token and the nested Facebook or Google credentials are all optional,
 * so one class serves several sign-in methods.
 */
package cz.ixlatia.api.dto.request.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

/**
 * Unknown JSON keys are ignored on read and null fields are left out on write. Only advertising
 * has no default, so Kotlin callers must pass it, while gdprAgreed defaults to true.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonRootName("user")
data class UserDto(
    @JsonProperty("password") val password: String? = null,
    @JsonProperty("facebook") val facebook: FacebookDto? = null,
    @JsonProperty("google") val google: GoogleDto? = null,
    @JsonProperty("clientId") val clientId: String? = null,
    @JsonProperty("email") val email: String? = null,
    @JsonProperty("push_token") val pushToken: String? = null,
    @JsonProperty("token") val token: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("gdpr") val gdprAgreed: Boolean = true,
    @JsonProperty("phone") val phone: String? = null,
    @JsonProperty("advertising") val advertising: Boolean?,
    @JsonProperty("guestToken") val guestToken: String? = null) {

        /**
         * Both uid and token are declared non-null, so a facebook object needs both values.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonRootName("facebook")
        data class FacebookDto(
            @JsonProperty("uid") val uid: String,
            @JsonProperty("token") val token: String
        )

        /**
         * All four Google fields are non-null, so a google object needs every value.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonRootName("google")
        data class GoogleDto(
            @JsonProperty("googleId") val googleId: String,
            @JsonProperty("name") val name: String,
            @JsonProperty("email") val email: String,
            @JsonProperty("idToken") val idToken: String
        )
    }
