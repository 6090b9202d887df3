/*
 * Jackson-mapped result of placing an order, holding its id, a hash string and whether it is a
 * suborder.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderSuccessDto(
  @JsonProperty("orderId")
  val orderId: Long,
  @JsonProperty("hash")
  val hash: String,
  @JsonProperty("subOrder")
  val subOrder: Boolean
)
