package cz.ixlatia.app.ui.cart

class CartListUpdater(
    private val fragment: CartFragment,
) : (List<Any>?) -> Unit {
    override fun invoke(list: List<Any>?) {
        // A null list clears the adapter instead of leaving the old rows.
        fragment.cartItemsAdapter.submitList(list ?: emptyList())
    }
}
