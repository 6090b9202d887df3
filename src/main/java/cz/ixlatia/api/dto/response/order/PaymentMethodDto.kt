/*
 * One payment option offered at checkout, as read from JSON: its type, whether it can be chosen,
 * and any tooltip, disable reason or badge.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored, so extra server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentMethodDto(
    @JsonProperty("paymentMethod")
    val type: PaymentTypeDto,

    @JsonProperty("enabled")
    val enabled: Boolean = false,

    @JsonProperty("tooltipText")
    val tooltip: String? = null,

    @JsonProperty("disableReason")
    val disabledReason: String? = null,

    /**
     * Optional badge with additional information.
     */
    @JsonProperty("badge")
    val badge: PaymentMethodBadgeDto? = null,
)
