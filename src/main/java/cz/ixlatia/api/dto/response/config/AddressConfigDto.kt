/*
 * Holds the address section of the config, read from the JSON key "specificInputs" as a nullable
 * list of inputs.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressConfigDto(
    @JsonProperty("specificInputs") val inputs: List<InputDto>?
)
