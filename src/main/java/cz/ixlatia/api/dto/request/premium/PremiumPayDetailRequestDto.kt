/*
 * Wraps optional Adyen additional details for a premium payment request; the field is null by
 * default and extra JSON keys are ignored.
 */
package cz.ixlatia.api.dto.request.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.request.order.PremiumAdyenDetailsDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumPayDetailRequestDto(
    @JsonProperty("additionalDetails") val additionalDetails: PremiumAdyenDetailsDto? = null
)
