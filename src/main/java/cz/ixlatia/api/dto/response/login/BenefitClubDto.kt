/*
 * Describes one benefit club entry: its ClubTypeDto, an active flag, and an optional numeric
 * expiration.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing or null expiration leaves the field null instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BenefitClubDto(
        @JsonProperty("type")
         val type: ClubTypeDto,
        @JsonProperty("active")
         val active: Boolean,
        @JsonProperty("expiration")
         val expiration: Long?
)
