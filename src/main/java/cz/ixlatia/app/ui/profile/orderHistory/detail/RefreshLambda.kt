/*
 * Boolean callback that ignores its argument and always asks the fragment's view model to refresh
 * the orders.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

class RefreshLambda(
    val fragment: OrderDetailFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(unused: Boolean) {
        fragment.viewModel.refreshOrders()
    }
}
