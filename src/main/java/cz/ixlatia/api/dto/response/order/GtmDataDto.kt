package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.PriceDto

/**
 * GTM (Google Tag Manager) data for analytics about order
 *
 * @property transactionId ID of the order
 * @property affiliation Affiliation
 * @property totalPrice Total price of the whole order
 * @property totalPriceNoVat Total price of the order without VAT
 * @property shippingPrice Price of the order shipping
 * @property taxes Calculated taxes
 * @property currency Currency
 * @property paymentMethod Type of the Payment method used for the order
 * @property products List of all products in the order
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GtmDataDto(
    @JsonProperty("transactionId") val transactionId: Long,
    @JsonProperty("transactionAffiliation") val affiliation: String?,
    @JsonProperty("transactionTotal") val totalPrice: PriceDto?,
    @JsonProperty("transactionTotalWithoutVat") val totalPriceNoVat: PriceDto?,
    @JsonProperty("transactionShipping") val shippingPrice: PriceDto?,
    @JsonProperty("transactionTax") val taxes: PriceDto?,
    @JsonProperty("transactionCurrency") val currency: String?,
    @JsonProperty("transactionPaymentMethod") val paymentMethod: PaymentTypeDto?,
    @JsonProperty("transactionProducts") val products: List<GtmProductDto>? = emptyList()
)
