package cz.ixlatia.app.user.cart

import cz.ixlatia.api.MultiFunctionAdapter
import cz.ixlatia.api.MultiInterfaceDispatcher
import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.app.data.mapWithStoreId
import cz.ixlatia.app.ui.order.OrderReviewCallbacks
import io.reactivex.Single
import io.reactivex.Single
import network.result.Result2

/**
 * Builds a follow-up chain for one cart response: a review update on success, error mapping
 * otherwise.
 */
class CartResponseHandler2(private val cartManager: CartManagerImpl) :
    (Result2<CartReviewDto>) -> io.reactivex.Observable<*>? {
    override fun invoke(response: Result2<CartReviewDto>): io.reactivex.Observable<*>? {
        return if (response is Result2.Success) {
            // If getOrNull or mapWithStoreId gives null, the whole result is null and no chain is
            // built.
            response.getOrNull(CartReviewIdentity)?.mapWithStoreId()
                ?.let {
                    (Single.just(it).map(MultiFunctionAdapter(14, ReviewUpdater(cartManager)))).onErrorReturn(
                        OrderReviewCallbacks(1)
                    ).l()
                }
        } else {
            (Single.just(response).map(MultiInterfaceDispatcher(13, ResponseToErrorMapper))).onErrorReturn(
                SwitchDelegate(0)
            ).l()
        }
    }
}
