/*
 * Holds an order review parsed from JSON through the annotated constructor: the order id, plus
 * optional sections and agreements.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderReviewDto @JsonCreator constructor(
    @JsonProperty("orderId") val orderId: Long,
    @JsonProperty("sections") val sections: OrderSectionsDto?,
    @JsonProperty("agreements") val agreements: AgreementsDto?
)
