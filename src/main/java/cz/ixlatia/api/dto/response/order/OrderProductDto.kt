/*
 * Describes one product line of an order as parsed from JSON, including its price, images and any
 * compensation or complaint attached to it.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.PriceCompositionDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderProductDto(
    @param:JsonProperty("id") val id: Long,
    @param:JsonProperty("name") val name: String?,
    @param:JsonProperty("amount") val count: Int?,
    @param:JsonProperty("unit") val unit: String?,
    @param:JsonProperty("images") val images: List<String>?,
    @param:JsonProperty("priceComposition") val priceComposition: PriceCompositionDto?,
    @param:JsonProperty("compensated") val isCompensated: Boolean,
    @param:JsonProperty("compensation") val compensation: CompensationDto?,
    @param:JsonProperty("complaintMessage") val complaintMessage: String?,
)
