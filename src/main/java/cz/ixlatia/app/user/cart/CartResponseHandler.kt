/*
 * Converts a network result into a Resource of the same kind: success, processing or error.
 * Whenever the result carries data, that data is stored on the manager as the current cart and the
 * cart sync is cleared. The returned data is then an empty list in place of the cart, or null when
 * none came. Error source, message and type pass through unchanged.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartDto
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.data.toCartReview
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

class CartResponseHandler(private val manager: CartManagerImpl) :
        (NetworkResult<*>) -> Resource<*> {
    override fun invoke(response: NetworkResult<*>): Resource<*> = when (val r = response.networkResultToResource()) {
        is Resource.Success<*> -> Resource.Success(
                r.data?.let {
                    // The cast throws if the data is not a CartDto.
                    manager.setCart(toCartV2(it as CartDto))
                    manager.clearCartSync()
                    emptyList<Any>()
                }
        )

        is Resource.Processing<*> -> Resource.Processing(
                r.data?.let {
                    manager.setCart(toCartV2(it as CartDto))
                    manager.clearCartSync()
                    emptyList<Any>()
                }
        )

        is Resource.Error<*> -> Resource.Error(
                r.source,
                r.message,
                r.data?.let {
                    manager.setCart(toCartV2(it as CartDto))
                    manager.clearCartSync()
                    emptyList<Any>()
                },
                r.type
        )
    }
}
