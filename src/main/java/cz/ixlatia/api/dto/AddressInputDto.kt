/*
 * Holds one address entry read from JSON, where the "type" key fills name and any unknown keys are
 * skipped.
 */
package cz.ixlatia.api.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressInputDto(
    @JsonProperty("type")
    val name: String,
    @JsonProperty("value")
    val value: String,
)
