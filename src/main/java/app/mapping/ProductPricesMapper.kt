/*
 * Converts product price responses into domain price data and single price values.
 * toProductPricesData maps each sale price entry to a ProductPrice, translating its type, building
 * its extended price from the price and unit amounts, and attaching conditions and badges. It then
 * appends one normal price built from the response's own normal price fields. The resulting list
 * holds the sale entries in response order, with that normal entry last. The PriceDto extensions
 * and the ProductPricesMapper object convert a single amount and currency, as a plain, nullable or
 * zero-fallback value.
 */
package app.mapping

import cz.ixlatia.api.dto.response.PriceDto
import cz.ixlatia.api.dto.response.product.PriceTypeDto
import cz.ixlatia.api.dto.response.product.ProductPricesDto
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.PriceExtended
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.product.Conditions
import cz.ixlatia.domain.model.product.ProductPrice
import cz.ixlatia.domain.model.product.ProductPricesData

fun ProductPricesDto.toProductPricesData(): ProductPricesData {

    val prices: MutableList<ProductPrice> = mutableListOf()
    prices.addAll(salePrices.map { priceDto ->

        val type = when (priceDto.type) {
            PriceTypeDto.NORMAL -> PriceType.NORMAL
            PriceTypeDto.PREMIUM -> PriceType.PREMIUM
            PriceTypeDto.BABY_CLUB -> PriceType.BABY_CLUB
            PriceTypeDto.SALE -> PriceType.SALE
            PriceTypeDto.LONG_TERM_ACTION -> PriceType.LONG_TERM_ACTION
            PriceTypeDto.LAST_MINUTE -> PriceType.LAST_MINUTE
            PriceTypeDto.MULTIPACK -> PriceType.MULTIPACK
            PriceTypeDto.COUPON -> PriceType.COUPON
            PriceTypeDto.RECOMMENDED -> PriceType.RECOMMENDED
            PriceTypeDto.BUNDLE -> PriceType.BUNDLE
            PriceTypeDto.SAME_DAY_DELIVERY -> PriceType.SAME_DAY_DELIVERY
            else -> PriceType.UNKNOWN
        }

        // The currency code comes from the main price only, and the unit price contributes just
        // its amount.
        val price = PriceExtended(
            price = priceDto.price.amount,
            priceUnit = priceDto.priceUnit.amount,
            currencyCode = priceDto.price.currencyCode
        )

        // Only multipack entries carry a condition, which holds the response's trigger amount, and
        // every other type gets the default condition.
        val conditions = when (priceDto.type) {
            PriceTypeDto.MULTIPACK -> Conditions.Multipack(priceDto.triggerAmount)
            else -> Conditions.Default
        }

        val badges = priceDto.badges.map { it.toBadge() }

        val validUntil = priceDto.validTill

        // Bundle prices always count as active
        val active = if (priceDto.type == PriceTypeDto.BUNDLE) {
            true
        } else {
            priceDto.active
        }

        val silentPromo = priceDto.silentPromo
        val bundleId = priceDto.bundleId

        ProductPrice(
            id = priceDto.id,
            type = type,
            price = price,
            conditions = conditions,
            badges = badges,
            endsAt = validUntil,
            active = active,
            silentPromo = silentPromo,
            bundleId = bundleId,
        )
    })

    // The normal price is always added last, with id 0, no badges, no end time and always active,
    // even when the sale entries already include a NORMAL type.
    prices.add(
        ProductPrice(
            id = 0,
            type = PriceType.NORMAL,
            price = PriceExtended(
                price = normalPrice.amount,
                priceUnit = normalPriceUnit.amount,
                currencyCode = normalPrice.currencyCode
            ),
            conditions = Conditions.Default,
            badges = emptyList(),
            endsAt = null,
            active = true,
            bundleId = null,
        )
    )

    return ProductPricesData(
        productId = productId,
        prices = prices,
        lastMinuteTitle = lastMinuteTitle,
    )
}

fun PriceDto.toPrice(): Price {
    return Price(amount, currencyCode)
}

fun PriceDto?.toPriceOrNull(): Price? {
    return this?.toPrice()
}

/**
 * A null response yields a zero-amount Price instead of null, so callers always get a Price.
 */
fun PriceDto?.toPriceOrZero(): Price {
    return this?.toPrice() ?: Price(0.0, "")
}

/** The price conversions above in the object form their callers name. */
object ProductPricesMapper {
    fun toPrice(dto: PriceDto): Price = dto.toPrice()

    fun toPriceOrNull(dto: PriceDto?): Price? = dto.toPriceOrNull()
}
