package cz.ixlatia.domain.model.product

/**
 * Contains stock data for the product.
 *
 * @property priceId for which this stock data is applied
 * @property maxAmount maximum amount for the product,
 * can be [NO_STOCK_AMOUNT] for no stock
 * @property unlimitedAmount whether [maxAmount] is unlimited
 * @property expiration amount applicability expiration date
 * @property maxBasketAmount
 * maximum amount that can be added to basket
 */
data class ProductStock(
    val priceId: Long,
    val maxAmount: Int,
    val unlimitedAmount: Boolean,
    val expiration: Expiration?,
    val maxBasketAmount: Int
) {

    /**
     * Matches ProductPrice.NORMAL_ID; a priceId equal to it means the normal price.
     */
    companion object {

        /** ID for "normal" price. */
        const val NORMAL_ID = 0L

        /**
         * Sentinel for maxAmount meaning no stock, not a real count.
         */
        const val NO_STOCK_AMOUNT = -1
    }
}
