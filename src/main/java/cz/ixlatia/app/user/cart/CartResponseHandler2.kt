/*
 * Turns a cart review network result into an `is`.m_2 value, or into null. For a success, the
 * review is mapped with its store id and, if present, combined with ReviewUpdater and
 * OrderReviewCallbacks(1). Any other result is passed whole to ResponseToErrorMapper, together
 * with SwitchDelegate(0).
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.MultiFunctionAdapter
import cz.ixlatia.api.MultiInterfaceDispatcher
import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.app.data.mapWithStoreId
import cz.ixlatia.app.ui.order.OrderReviewCallbacks
import io.reactivex.internal.operators.single.k_2
import io.reactivex.internal.operators.single.m_2
import `is`.s_2
import network.result.NetworkResult

class CartResponseHandler2(private val cartManager: CartManagerImpl) :
    (NetworkResult<CartReviewDto>) -> `is`.m_2<*>? {
    override fun invoke(response: NetworkResult<CartReviewDto>): `is`.m_2<*>? {
        return if (response is NetworkResult.Success) {
            // This is null when the success carries no review or when mapWithStoreId returns null.
            response.getOrNull(CartReviewIdentity)?.mapWithStoreId()
                ?.let {
                    m_2(
                        k_2(s_2.f(it), MultiFunctionAdapter(14, ReviewUpdater(cartManager))),
                        OrderReviewCallbacks(1)
                    ).l()
                }
        } else {
            m_2(
                k_2(s_2.f(response), MultiInterfaceDispatcher(13, ResponseToErrorMapper)),
                SwitchDelegate(0)
            ).l()
        }
    }
}
