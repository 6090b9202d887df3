package product.data

data class ProductCartState(
    val productId: Long,
    val saleId: Long?,
    val amount: Int,
) {
    /**
     * Prints the name CartState rather than ProductCartState, so log lines keep that name.
     */
    override fun toString(): String = "CartState(productId=$productId, saleId=$saleId, amount=$amount)"
}
