package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown fields are skipped, and welvavio may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class KeysDto(
    @JsonProperty("welvavio") val welvavio: String?
)
