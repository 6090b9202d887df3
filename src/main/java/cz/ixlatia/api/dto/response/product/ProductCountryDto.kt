/*
 * Country record decoded by Jackson. All three fields are nullable, so missing keys become null,
 * and unknown keys are ignored.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductCountryDto(
    @JsonProperty("name") val name: String?,
    @JsonProperty("nameId") val nameId: String?,
    @JsonProperty("code") val code: String?,
)
