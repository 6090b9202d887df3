/*
 * Holds the chosen packaging: the JSON key selectedPackaging binds to packageType, a non-null
 * String that can be reassigned after binding.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.request.ApiRequest

@JsonIgnoreProperties(
    ignoreUnknown = true
)
data class OrderPackagingUpdateRequestDto(
    @JsonProperty("selectedPackaging")
    var packageType: String
) : ApiRequest
