/*
 * Request body that lists the delivery point ids whose pickup times are asked for.
 */
package cz.ixlatia.api.dto.request.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped; ids are Number, so whole and decimal values both fit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PickupDeliveryTimesRequestDto(
        @JsonProperty("deliveryPointIds") val ids: List<Number>
)
