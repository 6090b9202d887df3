/*
 * RxJava action that asks the cart manager to schedule a refresh each time it runs.
 */
package cz.ixlatia.app.user.cart

class ViewModelRefreshTask(private val viewModel: CartManagerImpl): io.reactivex.functions.Action {
    override fun run() { viewModel.scheduleRefresh() }
}
