/*
 * Maps a JSON response of display texts into nested read-only sections: placeholders for the order
 * review address, the empty-cart text, lists of reusable packaging and address benefit
 * placeholders, and a user profile credit text. Jackson builds each nested class through its
 * constructor and matches the JSON keys named in @JsonProperty, not the Kotlin names.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto

/**
 * Unknown keys are ignored. Status, reusable packaging and user profile may be null, while order
 * review, cart and address benefits are declared non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PlaceholdersDto(
    @JsonProperty("status") override val status: StatusDto?,
    @JsonProperty("orderReview") val orderReview: OrderReviewDto,
    @JsonProperty("cart") val cart: CartDto,
    @JsonProperty("reusablePackaging") val reusableBags: ReusableBagsDto?,
    @JsonProperty("userProfile") val userProfile: UserProfileDto?,
    @JsonProperty("addressBenefits") val addressBenefits: AddressBenefitsDto
): StatusResponseDto {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class OrderReviewDto(
        @JsonProperty("addressSection") val address: AddressSectionDto
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CartDto(
        @JsonProperty("emptyState") val emptyCartText: String
    )

    /**
     * Either list may be null, so callers must handle a missing list apart from an empty one.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class AddressSectionDto(
        @JsonProperty("deliveryPointPlaceholders") val deliveryPoints: List<PlaceholderDto>?,
        @JsonProperty("addressPlaceholders") val physical: List<PlaceholderDto>?
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ReusableBagsDto(
        @JsonProperty("reusablePackagingPlaceholders") val advantages: List<PlaceholderDto>?
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class UserProfileDto(
        @JsonProperty("creditInfo") val text: String?
    )

    data class AddressBenefitsDto(
        @JsonProperty("benefits") val benefits: List<PlaceholderDto>?,
        @JsonProperty("deliveryPointInfo") val deliveryPointInfo: String?
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PlaceholderDto(
        @JsonProperty("placeholderText") val text: String,
        @JsonProperty("imagePath") val image: String?
    )

    /**
     * A shortcut that skips the order review wrapper, which holds only the address section.
     */
    val orderReviewAddress: AddressSectionDto
        get() = orderReview.address
}
