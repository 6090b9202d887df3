package cz.ixlatia.app.ui.profile.orderHistory

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import backend.BackendStub
import backend.call
import com.sezamo.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.signedInWithPlacedOrder
import testing.texts
import java.time.Duration

/**
 * Job 78: buy-again, opened at its destination with a placed order's id, lists the order's items
 * from the backend stand-in through the app's Koin definitions; "add selected to cart" puts them in
 * the customer's cart.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BuyAgainFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun listsTheOrdersItemsAndPutsThemInTheCart() {
        val (token, orderId) = signedInWithPlacedOrder(stub, "again@example.com", 78)
        val host = hostGraph(R.id.buyAgain, bundleOf("orderId" to orderId))
        val fragment = host.childFragmentManager.primaryNavigationFragment as BuyAgainFragment

        val texts = fragment.waitFor { "Bananas" in it }
        assertTrue(texts.toString() + fragment.viewModel.state.value, "Bananas" in texts)
        assertEquals(0, call(stub, token, "GET", "cart").path("items").size())

        fragment.binding.btnAddSelectedToCart.performClick()
        fragment.waitFor { !fragment.viewModel.state.value.isLoading && fragment.viewModel.state.value.successfullyAddedItemsCount != null }

        val items = call(stub, token, "GET", "cart").path("items")
        assertEquals(items.toString(), 1001L, items.path(0).path("productId").asLong())
    }

    /** Lets the main looper run until the screen's texts satisfy the condition, or 10 s pass. */
    private fun BuyAgainFragment.waitFor(condition: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // the product flow starts after a 20 ms delay on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            texts = texts(requireView())
            if (condition(texts)) break
        }
        return texts
    }
}
