/*
 * Turns an untyped click argument into a Long for onProductClick; any non-Number value, null
 * included, makes the cast throw, and fractions are cut off, e.g. 3.7 gives 3.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

class ProductClickAdapter(
    private val onProductClick: (Long) -> Unit,
) : Function1<Any?, Unit> {
    override fun invoke(productId: Any?) {
        onProductClick((productId as Number).toLong())
    }
}
