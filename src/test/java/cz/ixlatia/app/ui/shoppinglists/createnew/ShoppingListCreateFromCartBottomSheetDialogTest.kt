package cz.ixlatia.app.ui.shoppinglists.createnew

import android.view.View
import android.widget.EditText
import backend.BackendStub
import backend.call
import com.sezamo.app.R
import cz.ixlatia.app.ui.shoppinglists.addtolist.CreateFromCartBundleKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.signedIn
import testing.waitFor

/**
 * Saving the cart as a shopping list (job 109): the cart menu's sheet, with its view model from the
 * app's Koin, saves the cart at the backend stand-in under the typed name and reports it to the cart.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShoppingListCreateFromCartBottomSheetDialogTest {

    private val stub = BackendStub.start(0)
    private val token by lazy { signedIn(stub, "carl@example.com", 109) }

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun theCartIsSavedAsAListUnderTheTypedName() {
        call(stub, token, "PATCH", "cart", """{"items":[{"productId":1001,"amount":3,"actionType":"add"}]}""")
        // The cart under the sheet stands as a plain fragment, which listens for the sheet's result.
        val host = hostGraph(R.id.cartSummary, plain = listOf(R.id.cartSummaryFragment), graphId = R.navigation.content_navigation_nav_graph)
        var saved: Boolean? = null
        host.childFragmentManager.setFragmentResultListener(CreateFromCartBundleKey().keyName(), host.childFragmentManager.fragments.first()) { _, bundle ->
            saved = CreateFromCartBundleKey().fromBundle(bundle)
        }
        host.navController.navigate(R.id.actionToCreateShoppingList)
        val sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<ShoppingListCreateFromCartBottomSheetDialog>().firstOrNull { it.dialog?.isShowing == true } }

        sheet.dialog!!.findViewById<EditText>(R.id.textInputEditTextName)!!.setText("Weekend")
        sheet.dialog!!.findViewById<View>(R.id.btnCreateShoppingListsCreateNew)!!.performClick()

        assertEquals(true, waitFor { saved })
        val list = call(stub, token, "GET", "shopping-lists/id/" + call(stub, token, "GET", "shopping-lists/preview").single().path("id").asLong())
        assertEquals("Weekend", list.path("name").asText())
        assertEquals(1001L, list.path("products")[0].path("productId").asLong())
        assertEquals(3, list.path("products")[0].path("amount").asInt())
    }
}
