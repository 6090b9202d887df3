package cz.ixlatia.app.user.cart

/**
 * Task that only asks the cart manager to schedule a refresh; it does no work itself.
 */
class ViewModelRefreshTask(private val viewModel: CartManagerImpl): ns.a_2 {
    override fun run() { viewModel.scheduleRefresh() }
}
