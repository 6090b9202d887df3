/*
 * Turns a CartItemProduct into the cart's ProductItem row. It works out the multipack state from
 * the amount. It builds up to four price skeletons: original and item price multiplied by the
 * amount, a bottle deposit multiplied by the amount, and a crate deposit taken as given. It then
 * chooses which skeleton fills the top and main price slots, based on the conflict type.
 * getPriceColorRes picks the text colour for the item price, and the object holds no state between
 * calls.
 */
package app.cart.items

import androidx.annotation.ColorRes
import app.checkout.model.ConflictType
import com.sezamo.app.R
import cz.ixlatia.app.models.ConflictMessage
import cz.ixlatia.app.user.cart.CartItem.CartItemReview2 as CartReview
import cz.ixlatia.app.user.cart.Conflict
import cz.ixlatia.app.user.cart.Sale
import cz.ixlatia.app.vm.cart.CartItemProduct
import cz.ixlatia.domain.model.PriceExtended
import cz.ixlatia.domain.model.SaleType
import cz.ixlatia.domain.model.price.PriceSkeleton
import model.items.PriceVo

@Suppress("LocalVariableMayBeVal")
object CartItemMapper {

    fun toCartItem(
        product: CartItemProduct,
        isPremium: Boolean,
        amount: Int,
        conflict: Conflict?
    ): CartItem.ProductItem {
        val cartReview : CartReview? = product.cartReview
        val sale: Sale? = cartReview?.sale
        val multipackCount: Int? = sale?.multipackCount
        // A null multipack count becomes Int.MAX_VALUE, so it counts as not enough for any
        // realistic amount. With a count of 3 and an amount of 2 this is false, isMultipackMissing
        // is true and 1 item remains.
        val multipackEnough = amount >= (multipackCount ?: Int.MAX_VALUE)
        val isMultipack = product.saleType == SaleType.MULTIPACK && multipackEnough
        // Needs a positive count, so a product with no multipack sale never reports missing items.
        val isMultipackMissing =
            multipackCount != null && multipackCount > 0 && !multipackEnough
        val isSelected = product.isSelected

        // Original price skeleton
        var originalPriceSkeleton: PriceSkeleton? = null
        val originalProductPrice: PriceExtended? = product.originalPrice
        if (originalProductPrice != null) {
            // A selected item gets the APPROX prefix, which PricePrefixLabels shows as an empty
            // label.
            val prefix = if (isSelected) PriceSkeleton.Prefix.APPROX else null
            originalPriceSkeleton = PriceSkeleton(
                prefix = prefix,
                total = originalProductPrice.price * amount,
                currency = originalProductPrice.currencyCode,
                saleType = product.saleType,
                textColor = null
            )
        }

        // Normal price skeleton
        var itemPriceSkeleton: PriceSkeleton? = null
        val itemProductPrice: PriceExtended? = product.itemPrice
        if (itemProductPrice != null) {
            val prefix = if (isSelected) PriceSkeleton.Prefix.APPROX else null
            val currency = itemProductPrice.currencyCode
            itemPriceSkeleton = PriceSkeleton(
                prefix = prefix,
                total = itemProductPrice.price * amount,
                currency = currency,
                textColor = getPriceColorRes(product.saleType)
            )
        }

        // Bottle price skeleton
        var bottlePriceSkeleton: PriceSkeleton? = null
        // The bottle deposit is read from the "package" entry of the price composition. If the
        // entry is absent, no middle price is shown.
        val packagingPrice = cartReview?.priceComposition?.prices?.get("package")
        val bottlePriceEx = packagingPrice?.let {
            PriceExtended(it.amount, 0.0, it.currency)
        }
        if (bottlePriceEx != null) {
            bottlePriceSkeleton = PriceSkeleton(
                prefix = PriceSkeleton.Prefix.BOTTLE_PRICE,
                total = bottlePriceEx.price * amount,
                currency = bottlePriceEx.currencyCode,
                textColor = null
            )
        }

        // Crate price skeleton
        var cratePriceSkeleton: PriceSkeleton? = null
        val billablePackagingPrice = cartReview?.priceComposition?.prices?.get("billablePackaging")
        val cratePriceVo = billablePackagingPrice?.let {
            PriceVo(it.amount, it.currency)
        }
        // Unlike the other prices, the crate deposit total is not multiplied by the amount.
        if (cratePriceVo != null) {
            cratePriceSkeleton = PriceSkeleton(
                prefix = PriceSkeleton.Prefix.CRATE_PRICE,
                total = cratePriceVo.price,
                currency = cratePriceVo.currency,
                textColor = null
            )
        }

        // Hide original price when item and original price are the same
        val shownOriginalPriceSkeleton =
            if (originalPriceSkeleton?.total != itemPriceSkeleton?.total) originalPriceSkeleton else null

        // Reset the price color when item and original price are the same
        if (originalPriceSkeleton?.total == itemPriceSkeleton?.total) {
            itemPriceSkeleton = itemPriceSkeleton?.copy(
                textColor = R.color.product_price_normal_text_color
            )
        }

        return CartItem.ProductItem(
            productId = product.itemId,
            priceId = product.priceId,
            name = product.productName ?: cartReview?.name ?: "",
            textualAmount = product.subtitle,
            image = product.imageUrl ?: cartReview?.imageUrl,
            saleText = when {
                isMultipack && product.getDiscountPercent() != null -> "-${product.getDiscountPercent()}%"

                // The sale badge appears only for a positive price id with a review present, and
                // it can still be null when the review has no sale.
                product.priceId > 0 && cartReview != null -> sale?.badge
                else -> null
            },
            saleBackground = if (isPremium && product.saleType == SaleType.PREMIUM) {
                R.color.premiumPrimaryColor
            } else {
                R.color.background_sale_badge_cart
            },
            multiPackRemainingAmount = if (isMultipackMissing) ((multipackCount ?: Int.MAX_VALUE) - amount) else null,
            amountInCart = amount,
            available = product.maxAmount,
            conflictType = conflict?.type,
            conflictMessage = product.conflictText?.let { ConflictMessage(it, product.conflictSeverity) },
            priceTop = if (conflict?.type == ConflictType.SALE_EXPIRED) itemPriceSkeleton else shownOriginalPriceSkeleton,
            price = if (conflict?.type != ConflictType.SALE_EXPIRED) itemPriceSkeleton else shownOriginalPriceSkeleton,
            priceMiddle = bottlePriceSkeleton,
            priceBottom = cratePriceSkeleton,
            silentPromo = product.isPromoted,
        )
    }

    @ColorRes
    private fun getPriceColorRes(saleType: SaleType?): Int? {
        var color: Int? = R.color.product_price_valid_sale_text_color
        if (saleType == SaleType.NONE) {
            color = null
        }
        return color ?: R.color.product_price_normal_text_color
    }
}
