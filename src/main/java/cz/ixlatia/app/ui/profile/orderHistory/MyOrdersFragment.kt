/*
 * Hosts the order history Compose screen and routes its per-order actions to navigation, passing
 * the order id under "orderId". The fragment acts as the screen's OrderHistoryListener. After a
 * buy-again screen returns a count, it shows the added-to-cart dialog.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.utils.listenForResult
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.app.vm.order.OrderListViewModel
import orders.OrderVo
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyOrdersFragment : NavigationFragment(), OrderHistoryListener {
    private val orderViewModel: OrderListViewModel by viewModel()
    val sharedViewModel = activityViewModel<PaymentUriViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val viewModel = orderViewModel
                // The fragment is passed in as the listener, so order actions arrive in the
                // overrides below.
                OrderHistoryScreen(viewModel, this@MyOrdersFragment, navController())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with the same contract that BuyAgainResultObserver uses, so that observer's
        // count arrives here as result.
        listenForResult(BuyAgainResultContract()) { result ->
            BuyAgainDialog.showAddedToCartDialog(requireContext(), result, OpenOrderDeepLinkAction(this))
        }
    }

    override fun onInvoiceShared(order: OrderVo) {
        // Opens the buy-again destination for this order.
        navController().navigate(resId = R.id.toBuyAgain, args = bundleOf("orderId" to order.id))
    }

    override fun onInvoiceOpened(order: OrderVo) {
        navController().navigate(resId = R.id.toOrderDetail, args = bundleOf("orderId" to order.id))
    }
}
