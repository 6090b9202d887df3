/*
 * Carries the server's review of a cart: its status, cart id, store, destination, price
 * composition and items, plus any conflicts, gifts, category messages and banners. It implements
 * StatusResponseDto through status, so callers can check it like other status responses. Several
 * JSON keys differ from the property names, so the @JsonProperty values set the wire format.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.PriceCompositionDto
import cz.ixlatia.api.dto.response.StatusResponseDto
import cz.ixlatia.api.dto.response.address.StoreDto
import cz.ixlatia.api.dto.response.destinations.DestinationDto
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartReviewDto(
    @JsonProperty("status") override val status: StatusDto?,
    @JsonProperty("cartId") val cartId: Long,
    @JsonProperty("store") val currentStore: StoreDto?,
    @JsonProperty("destination") val destination: DestinationDto?,
    @JsonProperty("priceComposition") val priceComposition: PriceCompositionDto?,
    @JsonProperty("items") val cartItems: List<CartItemReviewDto>,
    @JsonProperty("conflicts") val conflictItems: List<CartConflictDto>?,
    @JsonProperty("gifts") val samples: List<SampleCartItemReviewDto> = emptyList(),
    @JsonProperty("categoryMessages") val categoryMessages: List<CategoryMessageDto> = emptyList(),
    @JsonProperty("cartBanners") val cartBanners: List<CartBannerDto>?
) : StatusResponseDto {
    // Time this instance was created; not read from JSON and not part of equality
    @JsonIgnore
    val created = Date()
}
