/*
 * Maps an upsell block: a title, a cart source and a list of upsell items.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable with no default, so an absent field binds as null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UpsellDto (
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("cartSource")
    val cartSource: CartSourceDto?,
    @JsonProperty("products")
    val products: List<UpsellItemDTO>?,
)
