/*
 * Maps an email verification JSON response to its nullable hash and skips any unknown fields while
 * parsing.
 */
package cz.ixlatia.api.dto.response.verification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class EmailVerificationResponseDto(
    @JsonProperty("hash")
    val hash: String?
)
