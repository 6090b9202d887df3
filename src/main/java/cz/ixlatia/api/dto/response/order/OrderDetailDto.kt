/*
 * Models a full order detail as Jackson binds it from JSON, and implements OrderDetailBaseDto by
 * overriding its five properties. Several JSON keys map to properties with other names: payment to
 * paymentType, address to addressDisplay and items to products.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.PriceCompositionDto

import java.util.Date

/**
 * orderTime is parsed from a string that has milliseconds and a numeric zone offset such as +0100.
 * availableActions is the only non-nullable list here, unlike products and documents.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderDetailDto(
    @JsonProperty("id") override val id: Long,
    @JsonProperty("state") val state: OrderStateDto?,
    @JsonProperty("deliveryType") val deliveryType: DeliveryTypeDto?,
    @JsonProperty("itemsCount") override val itemsCount: Int?,
    @JsonProperty("orderTime")
    @JsonFormat(
        shape = JsonFormat.Shape.STRING,
        pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    ) override val orderTime: Date?,
    @JsonProperty("deliverySlot") override val deliverySlot: OrderTimeSlotDto?,
    @JsonProperty("payment") val paymentType: OrderPaymentTypeDto?,
    @JsonProperty("address") val addressDisplay: String?,
    @JsonProperty("deliveryNote") val deliveryNote: String?,
    @JsonProperty("availableActions") val availableActions: List<ActionDto>,
    @JsonProperty("priceComposition") override val priceComposition: PriceCompositionDto?,
    @JsonProperty("items") val products: List<OrderProductDto>?,
    @JsonProperty("documents") val documents: List<OrderDocumentDto>?
) : OrderDetailBaseDto
