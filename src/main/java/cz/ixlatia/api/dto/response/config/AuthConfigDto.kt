/*
 * Nullable flags from the auth section of the config, covering marketing consent and which login
 * methods (Facebook, Google, guest) are enabled.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AuthConfigDto(
    @JsonProperty("marketingConsent") val marketingConsent: Boolean?,
    @JsonProperty("facebookLoginEnabled") val facebookLoginEnabled: Boolean?,
    @JsonProperty("googleLoginEnabled") val googleLoginEnabled: Boolean?,
    @JsonProperty("guestLoginEnabled") val guestLoginEnabled: Boolean?
)
