package cz.ixlatia.app.ui.shoppinglists

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import backend.BackendStub
import backend.call
import com.sezamo.app.R
import cz.ixlatia.app.ui.SuccessBottomSheet
import cz.ixlatia.app.ui.shoppinglists.createnew.ShoppingListCreateFromOrderBottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.signedInWithPlacedOrder
import testing.texts
import testing.waitFor
import java.time.Duration

/**
 * Job 110: an order saved as a shopping list. The screen, opened at its destination in the content
 * graph (where the confirmation opens it) with a placed order's id, lists the order's items from the
 * backend stand-in; "create" opens the name sheet, which saves the picked items under the typed name
 * and then shows the success sheet, whose closing goes back to the shop.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShoppingListFromOrderFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun theOrdersItemsAreSavedAsANamedList() {
        val (token, orderId) = signedInWithPlacedOrder(stub, "lists@example.com", 110)
        val host = hostGraph(R.id.shoppingListFromOrder, bundleOf("orderId" to orderId), listOf(R.id.homepageFragment), R.navigation.content_navigation_nav_graph)
        val fragment = host.childFragmentManager.primaryNavigationFragment as ShoppingListFromOrderFragment
        waitFor {
            // the product flow starts after a 20 ms delay on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            "Bananas".takeIf { it in texts(fragment.requireView()) }
        }

        fragment.binding!!.btnCreateShoppingList.performClick()
        val sheet = waitFor { fragment.parentFragmentManager.fragments.filterIsInstance<ShoppingListCreateFromOrderBottomSheetDialog>().firstOrNull { it.dialog?.isShowing == true } }
        sheet.dialog!!.findViewById<EditText>(R.id.textInputEditTextName)!!.setText("From my order")
        sheet.dialog!!.findViewById<View>(R.id.btnCreateShoppingListsCreateNew)!!.performClick()

        val success = waitFor { fragment.parentFragmentManager.fragments.filterIsInstance<SuccessBottomSheet>().firstOrNull() }
        val list = call(stub, token, "GET", "shopping-lists/id/" + call(stub, token, "GET", "shopping-lists/preview").single().path("id").asLong())
        assertEquals("From my order", list.path("name").asText())
        assertEquals(1001L, list.path("products")[0].path("productId").asLong())
        assertEquals(10, list.path("products")[0].path("amount").asInt())

        // closed, the success sheet goes back to the shop: the content's homepage
        success.dismiss()
        assertEquals(R.id.homepageFragment, waitFor { host.navController.currentDestination?.id?.takeIf { it != R.id.shoppingListFromOrder } })
    }
}
