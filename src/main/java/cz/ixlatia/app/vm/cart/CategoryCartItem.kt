/*
 * Groups cart items under an optional category for the cart list.
 */
package cz.ixlatia.app.vm.cart

import model.items.CategoryListItem
import cz.ixlatia.app.user.cart.CartItem

data class CategoryCartItem(val category: CategoryListItem?, val items: List<CartItem>) :
    CartListItem() {

    /**
     * A missing category gives the fixed id -1L, so all uncategorised groups share one id.
     */
    override val itemId: Long
        get() = if (category == null) -1L
        else category.id
}
