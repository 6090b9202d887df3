package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Badge information for payment method.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentMethodBadgeDto(
    @JsonProperty("tag")
    val tag: String,

    @JsonProperty("description")
    val description: String?,
)
