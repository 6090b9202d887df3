package cz.ixlatia.app.ui.profile.orderHistory

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStub
import backend.call
import com.sezamo.app.R
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.ds.compose.core.TestComposeHost
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import testing.hostGraph
import testing.signedInWithPlacedOrder
import testing.texts

/**
 * The order history screen, hosted as the graph opens it with the app's own Koin, signed in at the
 * backend stand-in: the past tab lists the customer's delivered order with its date and total; the
 * cancelled tab lists none (the customer cancelled nothing).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MyOrdersFragmentTest {

    private val stub = BackendStub.start(0)

    @get:Rule
    val compose = TestComposeHost()

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun tabsListDeliveredAndCancelledOrders() {
        val (token, orderId) = signedInWithPlacedOrder(stub, "orders@example.com", 76)
        // Four days on, the order is delivered.
        stub.advanceClock(4 * 86_400_000L)
        val order = call(stub, token, "GET", "orders/$orderId")
        val date = SimpleDateFormat("dd.MM.yyyy").format(Date(order.path("orderTime").asLong()))
        val total = order.path("priceComposition").path("total")
        val fragment = hostGraph(R.id.myOrders).childFragmentManager.primaryNavigationFragment as MyOrdersFragment
        val root = (fragment.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        var texts = awaitTexts(root) { date in it }
        assertTrue(texts.toString(), date in texts)
        assertTrue(texts.toString(), CurrencyFormatter.formatPrice(total.path("amount").asDouble(), total.path("currency").asText()) in texts)

        // The cancelled tab shows no order instead.
        val tab = find(root.semanticsOwner.unmergedRootSemanticsNode) { it == "Cancelled" }!!
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        texts = awaitTexts(root) { date !in it }
        assertFalse(texts.toString(), date in texts)
    }

    /** Lets the main looper run until the screen's texts satisfy [done] (or ten seconds pass). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun awaitTexts(root: ViewRootForTest, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.measureAndLayoutForTest()
            texts = texts(root)
            if (done(texts)) break
        }
        return texts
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
