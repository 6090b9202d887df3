/*
 * Describes a payment card by id, brand, brandLogo and maskedCln, all required non-null strings;
 * unknown JSON keys are ignored.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentCardDto(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("brand")
    val brand: String,
    @JsonProperty("brandLogo")
    val brandLogo: String,
    @JsonProperty("maskedCln")
    val maskedCln: String
)
