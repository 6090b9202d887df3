package cz.ixlatia.domain.model

/**
 * Basic cart state with identifiers and current amount of the particular product
 */
data class CartState(
        val productId : Long,
        val saleId    : Long?,
        val amount    : Int
) {
    /**
     * -1 sentinel constant; isInCart looks only at amount, being true just for amounts above zero.
     */
    companion object {
        const val NO_PRICE_ID = -1L
    }

    /**
     * @return true if the product is in the user's shopping cart
     */
    val isInCart: Boolean get() = amount > 0
}
