/*
 * Cart source identifiers, each paired with the exact string the server sends. Most base sources
 * have a matching -checkout variant, plus UNKNOWN as a fallback.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

/**
 * With Jackson's read-unknown-enum-as-default feature enabled, any unlisted server string maps to
 * UNKNOWN.
 */
enum class CartSourceDto(val serverValue: String) {
    REVIEW_UPPER_REALTIME("review-upsellUpperRealtime"),
    REVIEW_UPPER_REALTIME_CHECKOUT("review-upsellUpperRealtime-checkout"),
    REVIEW_FAVOURITES("review-upsellFavourites"),
    REVIEW_FAVOURITES_CHECKOUT("review-upsellFavourites-checkout"),
    REVIEW_ONLY("review-upsell"),
    REVIEW_ONLY_CHECKOUT("review-upsell-checkout"),
    REVIEW_PERSONAL("review-upsellPersonal"),
    REVIEW_PERSONAL_CHECKOUT("review-upsellPersonal-checkout"),
    REVIEW_LOWER_REALTIME("review-upsellLowerRealtime"),
    REVIEW_LOWER_REALTIME_CHECKOUT("review-upsellLowerRealtime-checkout"),
    REVIEW_LAST_MINUTE("review-upsellLastMinute"),
    REVIEW_LAST_MINUTE_CHECKOUT("review-upsellLastMinute-checkout"),
    @JsonEnumDefaultValue UNKNOWN("unknown");

    /**
     * Returning serverValue makes interpolation, and Jackson when it writes enums with toString,
     * produce the server string instead of the constant name.
     */
    override fun toString() = serverValue
}
