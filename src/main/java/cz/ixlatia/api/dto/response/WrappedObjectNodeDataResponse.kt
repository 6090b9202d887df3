/*
 * Pairs an integer status with a "data" payload bound as MealVouchersObjectNode.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This is a plain class rather than a data class, so instances compare by reference.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class WrappedObjectNodeDataResponse(
    @JsonProperty("status") val status: Int,
    @JsonProperty("data") val data: MealVouchersObjectNode
)
