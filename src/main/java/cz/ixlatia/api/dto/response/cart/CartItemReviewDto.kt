/*
 * Extends a cart line with review details: category, sale, name, amount text, weight-variation
 * flag, image, a conflict severity message and price composition. The eight inherited properties
 * are overridden, and the same values are passed on to the CartItemDto constructor, so the base
 * and subclass views agree.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.SaleTypeDto
import cz.ixlatia.api.dto.response.Dto
import cz.ixlatia.api.dto.response.PriceCompositionDto
import cz.ixlatia.api.dto.response.SeverityMessageDto

/**
 * As a data class, its equals, hashCode and copy cover all constructor properties, including the
 * inherited overrides; the JSON key conflict fills severityMessage rather than a conflict object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CartItemReviewDto(
        @JsonProperty("type") override val type: Dto.Type?,
        @JsonProperty("productId") override val productId: Long,
        @JsonProperty("amount") override val amount: Int,
        @JsonProperty("saleId") override val priceId: Long,
        @JsonProperty(value = "available", defaultValue = "-1") override val available: Int = -1,
        @JsonProperty("saleType") override val saleType: SaleTypeDto?,
        @JsonProperty("result") override val result: ResultDto?,
        @JsonProperty("message") override val resultMessage: String?,
        @JsonProperty("categoryId") val categoryId: Long,
        @JsonProperty("sale") val sale: CartItemSaleDto?,
        @JsonProperty("name") val name: String,
        @JsonProperty("textualAmount") val textualAmount: String,
        @JsonProperty("weightVariations") val weightVariations: Boolean,
        @JsonProperty("imageUrl") val imageUrl: String?,
        @JsonProperty("conflict") val severityMessage: SeverityMessageDto?,
        @JsonProperty("priceComposition") val priceComposition: PriceCompositionDto) : CartItemDto(
        type,
        productId,
        amount,
        priceId,
        available,
        saleType,
        result,
        resultMessage)
