/*
 * Describes one item change inside a cart update request; only productId and amount are
 * non-nullable.
 */
package cz.ixlatia.api.dto.request.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.request.order.ChangeTypeDto

/**
 * The update identifier is read and written under the JSON key "uuid", and unknown keys are
 * skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CartItemUpdateRequestDto(
    @JsonProperty("productId")
    val productId: Long,
    @JsonProperty("saleId")
    val saleId: Long?,
    @JsonProperty("actionType")
    val actionType: ChangeTypeDto?,
    @JsonProperty("amount")
    val amount: Int,
    @JsonProperty("uuid")
    val updateId: String?,
    @JsonProperty("source")
    val source: String?,
)
