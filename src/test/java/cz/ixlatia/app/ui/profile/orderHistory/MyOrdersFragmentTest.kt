package cz.ixlatia.app.ui.profile.orderHistory

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.sezamo.app.R
import cz.ixlatia.app.LanguagePreferencesDefinition
import cz.ixlatia.app.OrderViewModelDefinition
import cz.ixlatia.app.models.order.Order
import cz.ixlatia.app.models.order.Orders
import cz.ixlatia.app.usecases.order.OrderListUseCase
import cz.ixlatia.app.usecases.order.OrderStatusFilter
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.app.vm.order.OrderListViewModel
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.Response.ResponseSource
import cz.ixlatia.domain.model.Price
import cz.ixlatia.ds.compose.core.TestComposeHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import storage.PrefsHolder
import java.util.Calendar
import testing.hostGraph
import testing.texts

/**
 * The order history screen, hosted by its fragment with the ViewModel from the app's Koin
 * definition: the past tab lists the delivered orders with their date, time and total; the
 * cancelled tab lists the cancelled ones.
 */
@RunWith(RobolectricTestRunner::class)
class MyOrdersFragmentTest {

    private val requested = mutableListOf<OrderStatusFilter>()

    private fun order(id: Long, day: Int, total: Double) = Order(
        id, 3, Calendar.getInstance().apply { set(2024, Calendar.MAY, day, 14, 30) }.time,
        PriceComposition(mapOf("total" to Price(total, "CZK"))), null,
    )

    private val useCase = object : OrderListUseCase {
        override suspend fun fetchOrders(orderStatusFilter: OrderStatusFilter, page: Int): Response<Orders> {
            requested += orderStatusFilter
            val orders = if (orderStatusFilter == OrderStatusFilter.DELIVERED) listOf(order(11, 3, 1234.5)) else listOf(order(12, 7, 99.0))
            return Response.Success(Orders(orders), ResponseSource.REMOTE)
        }
    }

    private val modules = module {
        single<OrderListUseCase> { useCase }
        // The prices format in the saved language's locale.
        single<PrefsHolder>(definition = LanguagePreferencesDefinition)
        viewModel<OrderListViewModel>(definition = OrderViewModelDefinition())
    }

    @get:Rule
    val compose = TestComposeHost()

    @After
    fun unload() = unloadKoinModules(modules)

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun tabsListDeliveredAndCancelledOrders() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val fragment = hostGraph(R.id.myOrders).childFragmentManager.primaryNavigationFragment as MyOrdersFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(setOf(OrderStatusFilter.DELIVERED, OrderStatusFilter.CANCELLED), requested.toSet())
        val root = (fragment.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        var texts = texts(root)
        assertTrue(texts.toString(), "03.05.2024" in texts)
        assertTrue(texts.toString(), "14:30" in texts)
        assertTrue(texts.toString(), CurrencyFormatter.formatPrice(1234.5, "CZK") in texts)
        assertFalse(texts.toString(), "07.05.2024" in texts)

        // The cancelled tab shows the cancelled order instead.
        val tab = find(root.semanticsOwner.unmergedRootSemanticsNode) { it == "Cancelled" }!!
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        root.measureAndLayoutForTest()
        texts = texts(root)
        assertTrue(texts.toString(), "07.05.2024" in texts)
        assertFalse(texts.toString(), "03.05.2024" in texts)
    }

    /** The clickable node holding a text that matches. */
    private fun find(node: SemanticsNode, match: (String) -> Boolean): SemanticsNode? {
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) {
            val all = mutableListOf<String>()
            fun collect(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { all += it.text }
                n.children.forEach { collect(it) }
            }
            collect(node)
            if (all.any(match)) return node
        }
        return node.children.firstNotNullOfOrNull { find(it, match) }
    }
}
