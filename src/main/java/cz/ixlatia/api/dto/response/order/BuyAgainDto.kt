/*
 * Wraps the list of products to buy again, read from the JSON key items.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BuyAgainDto(
    @JsonProperty("items") val items: List<BuyAgainProductDto>
)
