/*
 * Converts an upsell response into the domain Upsell. The title is copied, the cart source enum is
 * mapped to a CartSource, and each product becomes an UpsellItem with its sale type translated to
 * a PriceType. Both enum mappings fall back to an unknown value for constants they do not list,
 * and a null product list yields an empty item list.
 */
package app.mapping

import cz.ixlatia.api.dto.SaleTypeDto
import cz.ixlatia.api.dto.response.order.CartSourceDto
import cz.ixlatia.api.dto.response.order.UpsellDto
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.upsell.Upsell
import cz.ixlatia.domain.model.upsell.UpsellItem

object UpsellMapper {
    fun toUpsell(dto: UpsellDto): Upsell = Upsell(
        title = dto.title,
        cartSource = when(dto.cartSource) {
            // Each review placement has a plain and a checkout variant, and these map to separate
            // CartSource values. Anything else falls to CartSource.Unknown.
            CartSourceDto.REVIEW_UPPER_REALTIME -> CartSource.UpperUpsellRealtime
            CartSourceDto.REVIEW_UPPER_REALTIME_CHECKOUT -> CartSource.UpperUpsellRealtimeCheckout
            CartSourceDto.REVIEW_FAVOURITES -> CartSource.UpsellFavourites
            CartSourceDto.REVIEW_FAVOURITES_CHECKOUT -> CartSource.UpsellFavouritesCheckout
            CartSourceDto.REVIEW_ONLY -> CartSource.UpsellOnly
            CartSourceDto.REVIEW_ONLY_CHECKOUT -> CartSource.UpsellOnlyCheckout
            CartSourceDto.REVIEW_PERSONAL -> CartSource.UpsellPersonal
            CartSourceDto.REVIEW_PERSONAL_CHECKOUT -> CartSource.UpsellPersonalCheckout
            CartSourceDto.REVIEW_LOWER_REALTIME -> CartSource.LowerUpsellRealtime
            CartSourceDto.REVIEW_LOWER_REALTIME_CHECKOUT -> CartSource.LowerUpsellRealtimeCheckout
            CartSourceDto.REVIEW_LAST_MINUTE -> CartSource.UpsellLastMinute
            CartSourceDto.REVIEW_LAST_MINUTE_CHECKOUT -> CartSource.UpsellLastMinuteCheckout
            else -> CartSource.Unknown
        },
        items = dto.products?.map {
            UpsellItem(
                productId = it.productId,
                priceType = when(it.saleType) {
                    SaleTypeDto.NONE -> PriceType.NORMAL
                    SaleTypeDto.SALE -> PriceType.SALE
                    SaleTypeDto.LONG_TERM_ACTION -> PriceType.LONG_TERM_ACTION
                    SaleTypeDto.LAST_MINUTE -> PriceType.LAST_MINUTE
                    SaleTypeDto.MULTIPACK -> PriceType.MULTIPACK
                    SaleTypeDto.PREMIUM -> PriceType.PREMIUM
                    SaleTypeDto.RECOMMENDED -> PriceType.RECOMMENDED
                    SaleTypeDto.BABY_CLUB -> PriceType.BABY_CLUB
                    SaleTypeDto.COUPON -> PriceType.COUPON
                    SaleTypeDto.BUNDLE -> PriceType.BUNDLE
                    // A missing sale type is treated as a normal price, while a present but
                    // unlisted one becomes UNKNOWN. For example, null gives NORMAL, but a constant
                    // missing from this list gives UNKNOWN.
                    null -> PriceType.NORMAL
                    else -> PriceType.UNKNOWN
                },
                impressionId = it.impressionId
            )
        } ?: listOf()
    )
}
