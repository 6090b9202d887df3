/*
 * Keeps the adyenDetails value as a raw JsonNode tree rather than binding it to typed fields.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumAdyenDetailsDto(
    @JsonProperty("adyenDetails")
    val node: JsonNode
)
