/*
 * Premium payment request: a required payment type plus an optional Adyen payload kept as untyped
 * raw JSON; extra keys are ignored.
 */
package cz.ixlatia.api.dto.request.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumPayRequestDto(
    @JsonProperty("type") val type: PremiumPaymentTypeDto,
    @JsonProperty("adyenPayload") val adyenPayload: JsonNode? = null,
)
