/*
 * Cart lines under review, split into product and sample entries that both expose product and
 * price ids through ProductRoot. Product entries also carry availability, update time and sync
 * outcome, and can be duplicated whole or with a new amount.
 */
package cz.ixlatia.domain.model.cart

import cz.ixlatia.domain.model.product.ProductRoot
import java.util.Date

sealed class CartItemReview(override val productId: Long, override val priceId: Long) : ProductRoot {

    data class ProductReview(
            override val productId: Long,
            override val priceId: Long,
            val amount: Int,
            val available: Int,
            val updated: Date?,
            val syncResult: SyncResult?,
            val syncErrorMessage: String?
    ) : CartItemReview(productId, priceId), Cloneable {

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }

        /**
         * Data-class copy that changes only amount, e.g. clone(5) on an entry with amount 2 keeps
         * ids, availability and sync fields.
         */
        fun clone(amount: Int): ProductReview {
            return this.copy(amount = amount)
        }

        fun hasSale(): Boolean {
            // Any nonzero price id counts as a sale, negatives included; only zero means none.
            return priceId != NO_SALE_ID
        }

        companion object {
            const val NO_SALE_ID = 0L
        }
    }

    data class SampleReview(
            override val productId: Long,
            override val priceId: Long,
            val amount: Int,
            val available: Int,
            val name: String,
            val weightVariations: Boolean,
            val imageUrl: String?
    ) : CartItemReview(productId, priceId)

}
