/*
 * Returns the same stored resource for whatever optional it receives, so a refresh's own value is
 * swapped for an earlier sync result.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

class CartResultSupplier(private val resultRes: Resource<List<CartItem>>) : (Optional<*>) -> Resource<List<CartItem>> {
    override fun invoke(it: Optional<*>): Resource<List<CartItem>> = resultRes
}
