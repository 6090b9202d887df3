/*
 * Models a cart line as a sealed ProductRoot with two immutable variants: a review variant that
 * carries display, sale, conflict and pricing detail, and a normal variant that holds only ids,
 * amounts and sync state. Both variants override every base property, so code holding a plain
 * CartItem can read ids, amount, availability and sync result without knowing the variant.
 * Changing an amount never mutates an item; each variant's companion withAmount builds a new
 * instance instead. Each toString prints a short variant tag rather than the class name.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.ConflictMessage
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.product.ProductRoot
import java.util.Date

/**
 * Cart item.
 * Represents a product wrapped with information about a variant (product price option) and user's amount.
 */
sealed class CartItem(
    override val productId: Long,
    override val priceId: Long,
    open val amount: Int,
    open val available: Int,
    open val updated: Date?,
    // Backend sync result
    open val syncResult: Int,
    open val syncErrorMessage: String?
) : ProductRoot {

    /**
     * Review variant: the base fields plus category, optional sale, name, textual amount, image,
     * conflict message and an optional price composition that getPrice reads from.
     */
    data class CartItemReview2(
        // General
        override val productId: Long,
        override val priceId: Long,
        override val amount: Int,
        override val available: Int,
        override val updated: Date?,
        // Item-specific
        val categoryId: Long,
        // product
        val sale: CartItemSale?,
        val name: String,
        val textualAmount: String,
        val weightVariations: Boolean,
        val imageUrl: String?,
        val conflictMessage: ConflictMessage?,
        // price
        val priceComposition: PriceComposition?,
        // Backend sync result
        override val syncResult: Int,
        override val syncErrorMessage: String?
    ) : CartItem(
        productId = productId,
        priceId = priceId,
        amount = amount,
        available = available,
        updated = updated,
        syncResult = syncResult,
        syncErrorMessage = syncErrorMessage
    ) {

        /**
         * Holds the amount-replacing factory for review items.
         */
        companion object {

            /**
             * Copies every field of item except amount, which takes the given value, and leaves
             * item unchanged; for example, an item with amount 2 passed with 5 yields an equal
             * item whose amount is 5.
             */
            fun withAmount(item: CartItemReview2, amount: Int) = CartItemReview2(
                productId = item.productId,
                priceId = item.priceId,
                amount = amount,
                available = item.available,
                updated = item.updated,
                categoryId = item.categoryId,
                sale = item.sale,
                name = item.name,
                textualAmount = item.textualAmount,
                weightVariations = item.weightVariations,
                imageUrl = item.imageUrl,
                conflictMessage = item.conflictMessage,
                priceComposition = item.priceComposition,
                syncResult = item.syncResult,
                syncErrorMessage = item.syncErrorMessage
            )
        }

        /**
         * Reads the price stored under type in the price composition; the result is null when
         * priceComposition is null, when its prices are null, or when get finds nothing for type.
         */
        fun getPrice(type: String): Price? {
            return priceComposition?.prices?.get(type)
        }

        /**
         * Lists the same fields a data class would, but under the shorter tag Review.
         */
        override fun toString(): String =
            "Review(productId=$productId, priceId=$priceId, amount=$amount, available=$available, " +
                "updated=$updated, categoryId=$categoryId, sale=$sale, name=$name, textualAmount=$textualAmount, " +
                "weightVariations=$weightVariations, imageUrl=$imageUrl, conflictMessage=$conflictMessage, " +
                "priceComposition=$priceComposition, syncResult=$syncResult, syncErrorMessage=$syncErrorMessage)"
    }

    /**
     * Normal variant: only the base identifiers, amounts, timestamp and sync result, with no
     * display or price data.
     */
    data class CartItemNormal(
        // General
        override val productId: Long,
        override val priceId: Long,
        override val amount: Int,
        override val available: Int,
        override val updated: Date?,
        // Backend sync result
        override val syncResult: Int,
        override val syncErrorMessage: String?
    ) : CartItem(
        productId = productId,
        priceId = priceId,
        amount = amount,
        available = available,
        updated = updated,
        syncResult = syncResult,
        syncErrorMessage = syncErrorMessage
    ) {

        /**
         * Builds a fresh item for a product and price with amount and available both 0, updated
         * set to the current time, sync result 0 and no error message.
         */
        constructor(productId: Long, priceId: Long) : this(
            productId = productId,
            priceId = priceId,
            amount = 0,
            available = 0,
            updated = Date(),
            syncResult = 0,
            syncErrorMessage = null
        )

        companion object {
            // Copies every field of item except amount, which takes the given value; item itself
            // stays unchanged.
            fun withAmount(item: CartItemNormal, amount: Int) = CartItemNormal(
                productId = item.productId,
                priceId = item.priceId,
                amount = amount,
                available = item.available,
                updated = item.updated,
                syncResult = item.syncResult,
                syncErrorMessage = item.syncErrorMessage
            )
        }

        /**
         * Lists the base fields under the shorter tag Normal.
         */
        override fun toString(): String =
            "Normal(productId=$productId, priceId=$priceId, amount=$amount, available=$available, " +
                "updated=$updated, syncResult=$syncResult, syncErrorMessage=$syncErrorMessage)"
    }
}
