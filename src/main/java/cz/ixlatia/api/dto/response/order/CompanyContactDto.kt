/*
 * Mutable company contact with name, email, address fields and the ico and dic values, all
 * nullable and null by default.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Without JsonIgnoreProperties here, an unknown key raises an error under Jackson's default
 * settings.
 */
data class CompanyContactDto(
    @JsonProperty("name") var name: String? = null,
    @JsonProperty("email") var email: String? = null,
    @JsonProperty("street") var street: String? = null,
    @JsonProperty("city") var city: String? = null,
    @JsonProperty("zip") var zip: String? = null,
    @JsonProperty("ico") var ico: String? = null,
    @JsonProperty("dic") var dic: String? = null
)
