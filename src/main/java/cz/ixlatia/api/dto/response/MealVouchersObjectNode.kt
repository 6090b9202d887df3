/*
 * Wraps the raw JSON tree found under paymentMethodsResponse, exposing it as data without mapping
 * it to typed fields.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.node.ObjectNode

@JsonIgnoreProperties(ignoreUnknown = true)
class MealVouchersObjectNode(
    @JsonProperty("paymentMethodsResponse")
    val data: ObjectNode
)
