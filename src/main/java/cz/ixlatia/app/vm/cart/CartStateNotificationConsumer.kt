package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.user.cart.CartReviewSyncResult
import cz.ixlatia.common.ConsumableEvent
import io.reactivex.Notification
import io.reactivex.functions.Consumer

/**
 * Each cart sync result may have changed the cart, so whether it can be saved as (or update) a
 * shopping list is fetched again.
 */
class CartStateNotificationConsumer(
    private val viewModel: CartViewModel,
) : Consumer<Notification<ConsumableEvent<CartReviewSyncResult>>> {
    override fun accept(notification: Notification<ConsumableEvent<CartReviewSyncResult>>) {
        if (notification.isOnNext) viewModel.fetchShoppingListState()
    }
}
