/*
 * Holds one user's own state for a product: shopping-list membership, favorite, watch-dog and
 * shopping-routine flags.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "productId" fills id, and extra keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductUserDataDto(
    @JsonProperty("productId")
    val id: Long,
    @JsonProperty("shoppingListIds")
    val shoppingListIds: List<Long>,
    @JsonProperty("favorite")
    val favorite: Boolean,
    @JsonProperty("watchDogActive")
    val watchDogActive: Boolean,
    @JsonProperty("shoppingRoutine")
    val shoppingRoutine: Boolean
)
