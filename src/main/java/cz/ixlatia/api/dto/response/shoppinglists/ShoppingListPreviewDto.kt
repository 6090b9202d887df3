/*
 * Carries a shopping list summary read from JSON: its id, name and product count, a list of
 * product ids, and an optional remaining count, description and description icon.
 */
package cz.ixlatia.api.dto.response.shoppinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Properties in the JSON that the class does not declare are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShoppingListPreviewDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("name") val name: String,
    @JsonProperty("numberOfProducts") val numberOfProducts: Int,
    @JsonProperty("firstThreeProductsIds") val firstThreeProductsIds: List<Long>,
    @JsonProperty("remainingNumberOfProducts") val remainingNumberOfProducts: Int?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("descriptionIcon") val descriptionIcon: String?,
)
