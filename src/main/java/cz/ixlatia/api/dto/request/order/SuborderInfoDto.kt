/*
 * Describes a suborder with its parent order id, delivery window, messages and display address.
 * Every field is nullable, so any key may be missing or null.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

/**
 * JSON names differ from property names. For example, parentOrderID binds to orderId, and address
 * binds to addressDisplay.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SuborderInfoDto(
    @JsonProperty("parentOrderID")
    val orderId: Long?,
    @JsonProperty("deliveryTimeSince")
    val since: Date?,
    @JsonProperty("deliveryTimeTill")
    val till: Date?,
    @JsonProperty("suborderMessage")
    val message: String?,
    @JsonProperty("address")
    val addressDisplay: String?,
    @JsonProperty("deliveryTimeMessage")
    val deliveryTimeMessage: String?
)
