package cz.ixlatia.app.ui.profile.orderHistory.detail

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.os.bundleOf
import com.sezamo.app.R
import cz.ixlatia.app.models.order.Action
import cz.ixlatia.app.ui.profile.orderHistory.DeliveryNoteEditorDialog
import android.widget.EditText
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.call
import backend.placeOrder
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.data.toCartV2
import testing.shownSlots
import testing.slotView
import cz.ixlatia.app.ui.timeslots.TimeslotsFragment
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import org.koin.core.context.GlobalContext
import testing.laidOutVisible
import cz.ixlatia.ds.compose.core.TestComposeHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.hostGraph
import testing.heldToken
import testing.signedIn
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import testing.texts
import testing.tap
import testing.typeInto
import org.robolectric.annotation.Config

/**
 * The order detail screen, opened through the graph with the app's own Koin, signed in at the
 * backend stand-in: an order placed at a pickup point shows its number,
 * its products with their count and price, and where it goes; a courier note written in the note
 * editor opened from it is saved and shown.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OrderDetailFragmentTest {

    private val stub = BackendStub.start(0)
    private lateinit var token: String

    @get:Rule
    val compose = TestComposeHost()

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    /** Ten bananas to the pickup point, tomorrow at 18:00, paid in cash, by the customer signed in to the app; returns the order's id. */
    private fun placeOrder(): Long {
        token = signedIn(stub, "ann@example.com", 76)
        return placeOrder(stub, token).path("orderId").asLong()
    }

    /** Lets the main looper run until the screen shows the wanted text (or ten seconds pass). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun awaitText(root: ViewRootForTest, wanted: String): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline && wanted !in texts) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.measureAndLayoutForTest()
            texts = texts(root)
        }
        return texts
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun showsThePlacedOrder() {
        val orderId = placeOrder()
        assertTrue(orderId > 0)

        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.orderDetail, bundleOf("orderId" to orderId))
        val fragment = host.childFragmentManager.primaryNavigationFragment as OrderDetailFragment

        val root = (fragment.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        val texts = awaitText(root, "Bananas")
        assertTrue(texts.toString(), "Order $orderId" in texts)
        assertTrue(texts.toString(), "Bananas" in texts)
        assertTrue(texts.toString(), "Pickup point Unirii" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("10 × ") && "6.49" in it })
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun savesTheCourierNoteFromTheEditor() {
        val orderId = placeOrder()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // The order detail as the app's graph opens it, in the main navigation host.
        val host = hostGraph(R.id.orderDetail, bundleOf("orderId" to orderId))
        val detail = host.childFragmentManager.primaryNavigationFragment as OrderDetailFragment
        val root = (detail.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        awaitText(root, "Bananas")

        // The note action opens the editor; the note written there is saved with the order.
        detail.actions.onOrderAction(Action.NOTE_CHANGE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        root.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        val editor = host.childFragmentManager.fragments.filterIsInstance<DeliveryNoteEditorDialog>().single()
        typeInto(editor.requireView().findViewById<EditText>(R.id.note)!!, "Ring twice")
        tap(editor.requireView().findViewById<android.view.View>(R.id.save)!!)
        val texts = awaitText(root, "Ring twice")
        assertTrue(texts.toString(), "Ring twice" in texts)
        assertEquals("Ring twice", call(stub, heldToken(), "GET", "orders/$orderId").path("deliveryNote").asText())
    }

    /**
     * Job 73: the order's slot change (its options, "Change delivery time") opens its other slots (the cart's destination, as the start
     * leaves it); a picked slot is confirmed, the order moves to it and the confirmation opens.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun changesTheSlotOfThePlacedOrder() {
        val orderId = placeOrder()
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(appRetrofit(stub, heldToken()).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.orderDetail, bundleOf("orderId" to orderId))
        val detail = host.childFragmentManager.primaryNavigationFragment as OrderDetailFragment
        val root = (detail.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        awaitText(root, "Bananas")

        // "Options" opens the order's actions in a sheet (a window of its own); "Change delivery time" there.
        val roots = mutableListOf<ViewRootForTest>()
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        try {
            clickable(root, "Options")!!.config[SemanticsActions.OnClick].action!!.invoke()
            var change: SemanticsNode? = null
            await {
                shadowOf(Looper.getMainLooper()).idle()
                change = roots.toList().firstNotNullOfOrNull { sheet ->
                    sheet.measureAndLayoutForTest()
                    clickable(sheet, "Change delivery time")
                }
                change != null
            }
            change!!.config[SemanticsActions.OnClick].action!!.invoke()
        } finally {
            ViewRootForTest.onViewCreatedCallback = null
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        root.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        val slots = host.childFragmentManager.primaryNavigationFragment as TimeslotsFragment
        val rows = slots.binding!!.recyclerView
        await { rows.shownSlots().any { !it.isDisabled && it.id != 218L } }
        val slot = rows.shownSlots().first { !it.isDisabled && it.id != 218L }
        laidOutVisible(slots.requireView())
        rows.slotView(slot)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        slots.binding!!.confirmChange.performClick()

        await { host.navController.currentDestination?.id == R.id.slotChangeSuccess }
        assertEquals(slot.id, call(stub, heldToken(), "GET", "orders/$orderId").path("deliverySlot").path("id").asLong())
    }

    /** The clickable node of a composed tree that holds [text]. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun clickable(root: ViewRootForTest, text: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        return find(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
