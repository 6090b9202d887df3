/*
 * Models every kind of row the cart list can show as one sealed hierarchy, in which each row
 * exposes a numeric id. Product and sample rows take their id from a product id. Header, footer,
 * banner, conflict and lower upsell rows use fixed negative constants, each different from the
 * others. ConflictItem groups product rows under one ConflictType.
 */
package app.cart.items

import app.checkout.model.CartBanner
import app.checkout.model.ConflictType
import cz.ixlatia.app.models.ConflictMessage
import cz.ixlatia.app.user.cart.CartItem.CartItemReview2
import cz.ixlatia.app.user.cart.UserMessage
import cz.ixlatia.domain.model.price.PriceSkeleton
import cz.ixlatia.domain.model.product.ProductRoot

sealed class CartItem {
    abstract val id: Number

    /**
     * The internal constructor limits construction to this module. As a data class, its equality
     * compares every field, including all four price skeletons and the promo flag.
     */
    data class ProductItem internal constructor(
        override val productId: Long,
        override val priceId: Long,
        val name: String,
        val textualAmount: String?,
        val image: String?,
        val saleText: String?,
        val saleBackground: Int,
        val multiPackRemainingAmount: Int?,
        val amountInCart: Int,
        val available: Int,
        val conflictType: ConflictType?,
        val conflictMessage: ConflictMessage?,
        val priceTop: PriceSkeleton?,
        val price: PriceSkeleton?,
        val priceMiddle: PriceSkeleton?,
        val priceBottom: PriceSkeleton?,
        val silentPromo: Boolean,
    ) : CartItem(), ProductRoot {
        override val id: Number
            get() = productId
    }

    /**
     * The name defaults to the wrapped review's name but can be overridden. The id, productId and
     * priceId are always read live from sampleItem.
     */
    data class SampleItem(val sampleItem: CartItemReview2, val name: String = sampleItem.name) : CartItem(), ProductRoot {
        override val id: Number
            get() = sampleItem.productId

        override val productId: Long
            get() = sampleItem.productId
        override val priceId: Long
            get() = sampleItem.priceId
    }

    /**
     * The caller supplies UpperUpsellItem's id, unlike LowerUpsellItem's fixed -8.
     */
    data class UpperUpsellItem(val title: String, val items: List<UpsellModel>, override val id: Number) : CartItem()
    data class LowerUpsellItem(val title: String, val items: List<UpsellModel>, override val id: Number = -8) :
        CartItem()

    /**
     * The default -4 can be overridden by the caller. FooterItem and BannerItem have no such
     * option, because their getters always return a constant.
     */
    data class SamplesHeaderItem(override val id: Number = -4) : CartItem()
    /**
     * Being an object, there is exactly one footer instance, and its id is always -5.
     */
    object FooterItem : CartItem() {
        override val id: Number
            get() = -5
    }

    /**
     * The id is -9 whatever the banners list holds, so any two BannerItems share an id.
     */
    data class BannerItem(val banners: List<CartBanner>) : CartItem() {
        override val id: Number
            get() = -9
    }

    /**
     * The default id -3 is shared by every ConflictItem that does not pass its own.
     */
    data class ConflictItem(val type: ConflictType, val items: List<ProductItem>, override val id: Number = -3) : CartItem()
    /**
     * CategoryItem and MessageItem are not data classes, so their equality is by reference, and the
     * caller supplies their ids.
     */
    class CategoryItem(val title: String?, override val id: Number) : CartItem()

    class MessageItem(val message: UserMessage, override val id: Number) : CartItem()
}
