/*
 * Ignores the cart change and returns a new processing resource on every call.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

internal object ProcessingResourceFactory : (CartItemChange) -> Resource<*> {

    override fun invoke(it: CartItemChange): Resource<*> = Resource.Processing<Any?>()
}
