/*
 * The payment part of an order response, read from JSON. Its valid and enabled flags fulfil the
 * Section contract. It carries the chosen payment type, remembered-card choices, the list of
 * offered PaymentMethodDto entries, a summary text, delivery-note print flags and messages for the
 * section.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.annotation.JsonTypeName

import cz.ixlatia.api.dto.response.cart.MessageDto

/**
 * Unknown keys are ignored. Unlike paymentMessages, availableMethods has no default and may be
 * null, so callers must handle a missing list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("payment")
@JsonTypeName("payment")
data class PaymentSectionDto(
    @JsonProperty("valid")
    override val valid: Boolean = false,

    @JsonProperty("enabled")
    override val enabled: Boolean = false,

    @JsonProperty("selectedPaymentMethod")
    val selectedMethodType: PaymentTypeDto = PaymentTypeDto.UNKNOWN,

    @JsonProperty("useRememberedCard")
    val useRememberedCard: Boolean = false,

    @JsonProperty("rememberCard")
    val rememberCard: Boolean = false,

    @JsonProperty("rememberedCard")
    val rememberedCardInfo: CardInfoDto? = null,

    @JsonProperty("availablePaymentMethods")
    val availableMethods: List<PaymentMethodDto>?,

    @JsonProperty("summary")
    val summary: String? = null,

    @JsonProperty("showPrintDeliveryNote")
    val showPrintDeliveryNote: Boolean? = false,

    @JsonProperty("printDeliveryNote")
    val printDeliveryNote: Boolean? = false,

    @JsonProperty("paymentMethodSectionMessage")
    val paymentMethodSectionMessage: MessageDto? = null,

    @JsonProperty("paymentMessages")
    val paymentMessages: List<MessageDto> = emptyList(),

    /**
     * Optional badge with additional information.
     */
    @JsonProperty("badge")
    val badge: PaymentMethodBadgeDto? = null,
) : Section
