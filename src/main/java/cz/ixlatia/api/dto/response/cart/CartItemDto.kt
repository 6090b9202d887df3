/*
 * Describes one cart line read from JSON, reading saleId into priceId and message into
 * resultMessage; it is open so that CartItemReviewDto can override its properties and add review
 * details.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.SaleTypeDto
import cz.ixlatia.api.dto.response.Dto

/**
 * Kotlin callers that omit available get -1.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class CartItemDto(
        @JsonProperty("type") override val type: Dto.Type?,
        @JsonProperty("productId") open val productId: Long,
        @JsonProperty("amount") open val amount: Int,
        @JsonProperty("saleId") open val priceId: Long,
        @JsonProperty(value = "available", defaultValue = "-1") open val available: Int = -1,
        @JsonProperty("saleType") open val saleType: SaleTypeDto?,
        @JsonProperty("result") open val result: ResultDto?,
        @JsonProperty("message") open val resultMessage: String?) : Dto(type)
