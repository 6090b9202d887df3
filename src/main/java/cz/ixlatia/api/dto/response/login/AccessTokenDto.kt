/*
 * Holds an access token string and its expiry; Jackson parses the expiration value with
 * AccessTokenDateDeserializer instead of its own default date handling.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import cz.ixlatia.api.mapper.converters.AccessTokenDateDeserializer

import java.util.Date

/**
 * Unknown JSON properties are skipped, so extra server fields don't make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AccessTokenDto(
        @JsonProperty("token")
         val token: String,
        @JsonProperty("expiration")
        @JsonDeserialize(using = AccessTokenDateDeserializer::class)
         val expiration: Date
)
