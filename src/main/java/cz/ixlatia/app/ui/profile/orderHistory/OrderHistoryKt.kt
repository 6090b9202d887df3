/*
 * Shows the order history screen in Jetpack Compose: the screen collects the view model's UI state
 * and passes it through two tabs, completed and cancelled orders, down to lazy lists of order
 * rows. Each row shows the order's date, time and total price. Tapping a row calls onInvoiceOpened
 * on the listener, and the row's cart button calls onInvoiceShared. While the state is loading,
 * each tab shows a loading indicator instead of its list.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sezamo.app.R
import cz.ixlatia.app.vm.order.OrderListViewModel
import cz.ixlatia.app.vm.order.OrderListViewModel.OrderListUiState
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.common.formatDate
import cz.ixlatia.ds.compose.components.Divider
import cz.ixlatia.ds.compose.components.DsText
import cz.ixlatia.ds.compose.components.IconOnlyButton
import cz.ixlatia.ds.compose.components.LoadingIndicator
import cz.ixlatia.ds.compose.components.ResourceIconVariant
import cz.ixlatia.ds.compose.components.TabData
import cz.ixlatia.ds.compose.components.Tabs
import cz.ixlatia.ds.compose.core.AppTheme
import cz.ixlatia.ds.compose.core.withContentDescription
import orders.OrderVo

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderHistoryScreen(
    viewModel: OrderListViewModel,
    clickListener: OrderHistoryListener,
    navController: NavController
) {
    // Using collectAsState with by recomposes the screen whenever the state flow emits, so uiState
    // is always the latest snapshot.
    val uiState by viewModel.uiState.collectAsState()
    AppTheme {
        // The padding Scaffold supplies is passed to the tabs so their content starts below the
        // top bar.
        Scaffold(
            topBar = {
                    TopAppBar(
                        title = { Text(text = stringResource(R.string.title_orders)) },
                    )
            }
        ) {paddingValues ->
            OrderTabs(
                modifier = Modifier.padding(paddingValues),
                uiState = uiState,
                clickListener = clickListener
            )
        }
    }
}

@Composable
fun OrderTabs(
    modifier: Modifier,
    uiState: OrderListUiState,
    clickListener: OrderHistoryListener
) {
    // Both tabs read the same isLoading flag, so while loading, whichever tab is selected shows
    // only the indicator.
    val tabs = listOf(
        TabData(title = stringResource(R.string.my_orders_tab_past)) {
            OrderList(uiState.completedOrders, clickListener, uiState.isLoading)
        },
        TabData(title = stringResource(R.string.my_orders_tab_cancelled)) {
            OrderList(uiState.cancelledOrders, clickListener, uiState.isLoading)
        }
    )
    Tabs(
        modifier = modifier,
        tabsData = tabs,
    )
}

@Composable
fun OrderList(
    orders: List<OrderVo>,
    clickListener: OrderHistoryListener,
    loading: Boolean = false,
) {
    // The early return hides the list while loading, even if orders already holds items.
    if (loading) {
        LoadingIndicator()
        return
    }
    LazyColumn {
        // Rows are keyed by order id so they keep their identity when the list changes; LazyColumn
        // requires these keys to be unique.
        itemsIndexed(orders, key = { _, item -> item.id }) { index, order ->
            OrderItem(order = order, clickListener = clickListener)
            // Dividers go only between rows: with three orders, lastIndex is 2, so only rows 0 and
            // 1 are followed by one. An empty list draws nothing.
            if (index < orders.lastIndex) {
                Divider()
            }
        }
    }
}

@Composable
fun OrderItem(order: OrderVo, clickListener: OrderHistoryListener) {
    // clickable comes before padding, so the padded area of the row is also tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { clickListener.onInvoiceOpened(order) }
            .padding(8.dp)
            .withContentDescription("orderItemContainer"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column() {
            // When orderTime is null, orEmpty gives an empty string, so the row still lays out
            // without a date or time.
            DsText.text(
                text = order.orderTime?.let { formatDate("dd.MM.yyyy", it) }.orEmpty()
            )
            DsText.subtitle(
                text = order.orderTime?.let { formatDate("HH:mm", it) }.orEmpty()
            )
        }
        // The weighted spacer takes the free width, pushing the price, cart button and chevron to
        // the right edge.
        Spacer(Modifier.weight(1f))
        // The price comes from the "total" entry of the prices map. If the composition, the map or
        // that key is missing, the caption is empty.
        DsText.caption(
            order.priceComposition?.prices?.get("total")?.let { priceElement ->
                CurrencyFormatter.formatPrice(priceElement.amount, priceElement.currency)
            }.orEmpty()
        )
        CartButton(order, clickListener)
        ResourceIconVariant(
            icon = R.drawable.ic_chevron_right,
            contentDescription = "orderArrow",
        )
    }
}

@Composable
fun CartButton(order: OrderVo, clickListener: OrderHistoryListener) {
    // The button has its own click handler, so tapping it calls onInvoiceShared rather than the
    // row's onInvoiceOpened.
    IconOnlyButton(
        modifier = Modifier
            .padding(8.dp)
            .withContentDescription("btnCart"),
        onClick = { clickListener.onInvoiceShared(order) },
        iconId = R.drawable.ic_ds_cart_24
    )
}
