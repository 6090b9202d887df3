/*
 * Hands the state's pending action, if any, to an OrderStateHandler for the fragment through
 * handleIfNotHandled.
 */
package cz.ixlatia.app.ui.order

import cz.ixlatia.app.vm.order.OrderReviewUiState

class ViewModelCallbackLambda(private val fragment: OrderReviewFragment) : Function1<OrderReviewUiState, Unit> by ({ state: OrderReviewUiState ->
    state.actionToHandle?.handleIfNotHandled(OrderStateHandler(fragment))
    Unit
})
